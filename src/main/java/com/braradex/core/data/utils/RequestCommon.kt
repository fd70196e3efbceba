package com.braradex.core.data.utils

import com.braradex.core.data.result.LatteResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object RequestCommon {
    /** Starts a camera SDK request in [block] and suspends until its callback resumes the continuation. */
    suspend fun <T> tgRequest(block: (CancellableContinuation<LatteResult<T>>) -> Unit): LatteResult<T> =
        suspendCancellableCoroutine(block)
}
