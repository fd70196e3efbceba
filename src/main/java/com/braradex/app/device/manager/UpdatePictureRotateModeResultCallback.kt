/*
 * Updates the picture rotation mode on the device and resumes the suspended caller with the
 * converted reply.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.universal.instructions.PictureInstruction
import kotlinx.coroutines.CancellableContinuation

internal class UpdatePictureRotateModeResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val mode: PictureInstruction.PictureMode
) : (CancellableContinuation<in LatteResult<*>>) -> Unit{

    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        // A new picture instruction is built on each call, and the second argument is always 0, so
        // only mode varies between calls.
        delegate.deviceFacade.createPictureInstruction().updateMode(mode, 0) {
            continuation.resumeSafe(it.asResult())
        }
    }

}
