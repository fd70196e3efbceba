/*
 * Switches the microphone on or off and suspends the caller until the device answers.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.universal.instructions.MicrophoneInstruction
import kotlinx.coroutines.CancellableContinuation

internal class UpdateMicStateResultCallback(
    private val isChecked: Boolean,
    private val delegate: DeviceFacadeDelegate
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        // isChecked true maps to SwitchStatus.ON and false maps to OFF, the same status type that
        // the microphone query returns.
        val status = if (isChecked) MicrophoneInstruction.SwitchStatus.ON
        else MicrophoneInstruction.SwitchStatus.OFF
        // The reply is resumed here without first checking for cancellation.
        delegate.deviceFacade
            .createMicrophoneInstruction()
            .updateSwitch(status) { ret ->
                continuation.resumeSafe(ret.asResult())
            }
    }

}
