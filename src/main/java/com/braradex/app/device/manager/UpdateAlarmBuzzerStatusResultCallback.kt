/*
 * Switches the device's alarm buzzer on or off, as given by isOpen, and resumes the waiting
 * coroutine with the device's reply.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import kotlinx.coroutines.CancellableContinuation

internal class UpdateAlarmBuzzerStatusResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val isOpen: Boolean
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    /**
     * No cancellation check is made here, so the reply goes straight to resumeSafe.
     */
    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        delegate.deviceFacade
            .createAlarmInstruction()
            .updateBuzzerStatus(isOpen) { ret ->
                continuation.resumeSafe(ret.asResult())
            }
    }

}
