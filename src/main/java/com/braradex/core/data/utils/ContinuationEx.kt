package com.braradex.core.data.utils

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes only a continuation still waiting: a late or second answer is dropped. */
fun <T> CancellableContinuation<T>.resumeSafe(value: T) {
    if (isActive) resume(value)
}
