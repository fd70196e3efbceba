/*
 * Turns the PTZ instruction's callback-style current-position query into a suspending call. The
 * response is always delivered as a successful Result, so any error travels inside the LatteResult
 * produced by asResult rather than as an exception.
 */
package com.braradex.app.device.activity.play

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.tange.core.universal.instructions.PtzInstruction
import kotlinx.coroutines.CancellableContinuation

internal class CurrentPtzPositionCallback(
    private val activity: CameraPlayActivity,
) : (CancellableContinuation<LatteResult<PtzInstruction.PtzPosition>>) -> Unit {
    override fun invoke(continuation: CancellableContinuation<LatteResult<PtzInstruction.PtzPosition>>) {
        activity.ptzInstruction.current { resp ->
            continuation.resumeWith(Result.success(resp.asResult()))
        }
    }
}
