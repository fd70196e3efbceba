/*
 * Applies a light mode chosen by the caller to the device's lights and resumes the suspended
 * coroutine once the device replies.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.universal.instructions.LightsInstruction
import kotlinx.coroutines.CancellableContinuation

internal class UpdateLightsModeResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val mode: LightsInstruction.LightMode
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        delegate.deviceFacade
            .createLightsInstruction()
            .updateMode(mode) {
                // The reply is converted with asResult and resumed without any cancellation check.
                continuation.resumeSafe(it.asResult())
            }
    }

}
