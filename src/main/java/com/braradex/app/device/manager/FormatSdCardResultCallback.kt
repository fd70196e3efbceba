/*
 * Formats the device storage card for a suspended caller.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import kotlinx.coroutines.CancellableContinuation

internal class FormatSdCardResultCallback(
    private val delegate: DeviceFacadeDelegate
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    /**
     * A fresh storage instruction is built on each call, and the caller stays suspended until the
     * format reply arrives and is passed to resumeSafe.
     */
    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        delegate.deviceFacade
            .createStorageInstruction()
            .format { ret ->
                continuation.resumeSafe(ret.asResult())
            }
    }

}
