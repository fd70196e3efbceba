/*
 * Updates the recording mode and quality together in one instruction call, then resumes the
 * waiting coroutine with the reply.
 */
package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.universal.instructions.RecordingInstruction
import kotlinx.coroutines.CancellableContinuation

internal class UpdateRecordingConfigResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val mode: RecordingInstruction.Mode,
    private val quality: RecordingInstruction.Quality
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        // Both settings go in a single request, so one reply covers mode and quality and yields
        // one result.
        delegate.deviceFacade.createRecordingInstruction().update(mode, quality) { ret ->
            continuation.resumeSafe(ret.asResult())
        }
    }

}
