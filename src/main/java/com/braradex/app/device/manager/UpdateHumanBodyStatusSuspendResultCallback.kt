/*
 * Sends the human-body switch as a raw numbered request instead of a typed instruction. It builds
 * the result itself rather than through asResult.
 */
package com.braradex.app.device.manager

import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tg.appcommon.android.Packet
import kotlinx.coroutines.CancellableContinuation

internal class UpdateHumanBodyStatusSuspendResultCallback(
    private val isOpen: Boolean,
    private val delegate: DeviceFacadeDelegate,
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(
        continuation: CancellableContinuation<in LatteResult<*>>,
    ) {
        // The switch state is sent as a little-endian int (1 = on, 0 = off)
        val data = Packet.intToByteArray_Little(if (isOpen) 1 else 0)
        // The request id is fixed, so only the payload changes with isOpen.
        delegate.deviceFacade
            .sendRequestId(
                requestId = 1040,
                data = data,
            ) { resp ->
                val result: LatteResult<*> = if (resp.success) {
                    LatteResult.SuccessNone
                } else {
                    // Missing reply fields fall back to defaults, so a failed reply with a null
                    // code and message becomes Error(-99, "data error").
                    LatteResult.Error(resp.code ?: -99, resp.message ?: "data error")
                }
                continuation.resumeSafe(result)
            }
    }

}
