/*
 * Adapts a speaker volume update to a coroutine continuation. When invoked, it sends the volume
 * through a newly made speaker instruction, logs the raw reply at error level, then resumes the
 * continuation via resumeSafe with the asResult conversion.
 */
package com.braradex.app.device.manager

import com.blankj.utilcode.util.LogUtils
import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import kotlinx.coroutines.CancellableContinuation

internal class UpdateVolumeResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val volume: Int
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        delegate.deviceFacade.createSpeakerInstruction().updateVolume(volume) {
            LogUtils.e("=====> $it")
            continuation.resumeSafe(it.asResult())
        }
    }
}
