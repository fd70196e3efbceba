/*
 * Sets the device's main switch through a basic instruction, passing isChecked as given, and
 * resumes the suspended caller with the converted reply.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import kotlinx.coroutines.CancellableContinuation

internal class UpdateDeviceSwitchResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val isChecked: Boolean
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    /**
     * A new basic instruction is created on each invocation, and nothing is kept between calls.
     */
    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        delegate.deviceFacade
            .createBasicInstruction()
            .setDeviceSwitch(isChecked) { ret ->
                continuation.resumeSafe(ret.asResult())
            }
    }

}
