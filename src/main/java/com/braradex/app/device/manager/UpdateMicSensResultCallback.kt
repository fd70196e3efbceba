/*
 * Sets the microphone sensitivity to a caller-supplied integer and returns the device's reply to a
 * suspended coroutine.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import kotlinx.coroutines.CancellableContinuation

internal class UpdateMicSensResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val value: Int,
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        val instruction = delegate.deviceFacade.createMicrophoneInstruction()
        // value is passed on unchecked, and if the continuation was cancelled before the reply,
        // the reply is ignored.
        instruction.updateSensitivity(value) { ret ->
            if (!continuation.isCancelled) {
                continuation.resumeSafe(ret.asResult())
            }
        }
    }

}
