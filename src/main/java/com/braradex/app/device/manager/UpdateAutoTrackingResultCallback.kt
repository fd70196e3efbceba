/*
 * Turns the device's motion tracking on or off and suspends the caller until the device confirms.
 */
package com.braradex.app.device.manager

import com.blankj.utilcode.util.LogUtils
import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.universal.instructions.MotionTrackInstruction
import kotlinx.coroutines.CancellableContinuation

internal class UpdateAutoTrackingResultCallback(
    private val isOpen: Boolean,
    private val delegate: DeviceFacadeDelegate,
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(
        continuation: CancellableContinuation<in LatteResult<*>>,
    ) {
        // isOpen maps one-to-one onto the instruction's two statuses: true gives ON and false
        // gives OFF.
        val status = if (isOpen) MotionTrackInstruction.Status.ON
        else MotionTrackInstruction.Status.OFF
        // This is logged at error level on every call, so the chosen status appears in the logs
        // whatever the outcome.
        LogUtils.e("updateAutoTracking status >> $status")
        delegate.deviceFacade
            .createMotionTrackInstruction()
            .update(status) { ret ->
                continuation.resumeSafe(ret.asResult())
            }
    }

}
