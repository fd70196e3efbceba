package com.braradex.core.common.utils

import com.airbnb.mvrx.MavericksViewModel
import com.braradex.core.data.result.LatteResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits for a callback-style request: [block] starts it and resumes the continuation it is given
 * with the result.
 */
suspend fun <T> tgRequest(block: (CancellableContinuation<LatteResult<T>>) -> Unit): LatteResult<T> =
    suspendCancellableCoroutine(block)

/**
 * Counts down in the view model's scope: [onTick] gets the remaining time, first the whole
 * [totalMillis], then after every [intervalMillis] down to 0. Cancelling the job stops the ticks.
 */
fun MavericksViewModel<*>.countdown(totalMillis: Long, intervalMillis: Long, onTick: (remainingMillis: Long) -> Unit): Job =
    viewModelScope.launch {
        var remaining = totalMillis
        while (true) {
            onTick(remaining)
            if (remaining <= 0) break
            delay(intervalMillis)
            remaining = (remaining - intervalMillis).coerceAtLeast(0)
        }
    }
