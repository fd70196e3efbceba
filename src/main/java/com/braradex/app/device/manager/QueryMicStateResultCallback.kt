/*
 * Reads the microphone's on/off state from the device and delivers it as a typed result to a
 * suspended coroutine. It takes the microphone instruction directly rather than a facade delegate.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.universal.instructions.MicrophoneInstruction
import kotlinx.coroutines.CancellableContinuation

internal class QueryMicStateResultCallback(
    private val micInstruction: MicrophoneInstruction
) : (CancellableContinuation<in LatteResult<MicrophoneInstruction.SwitchStatus>>) -> Unit {

    override fun invoke(
        continuation: CancellableContinuation<in LatteResult<MicrophoneInstruction.SwitchStatus>>
    ) {
        // If the continuation was cancelled before the reply arrives, the reply is dropped and
        // nothing is resumed.
        micInstruction.currentSwitch { resp ->
            if (!continuation.isCancelled) {
                continuation.resumeSafe(resp.asResult())
            }
        }
    }

}
