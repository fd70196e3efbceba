package com.braradex.core.common.utils

import com.braradex.core.data.result.LatteResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the camera SDK call made in [block] resumes the continuation it is given. */
suspend fun tgRequest(block: (CancellableContinuation<LatteResult<*>>) -> Unit): LatteResult<*> =
    suspendCancellableCoroutine(block)
