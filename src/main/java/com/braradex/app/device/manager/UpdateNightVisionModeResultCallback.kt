package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.universal.instructions.NightVisionInstruction
import kotlinx.coroutines.CancellableContinuation

/**
 * Applies the given night-vision mode. Unlike the microphone query and sensitivity callbacks,
 * this one resumes without checking for cancellation.
 */
internal class UpdateNightVisionModeResultCallback(
    private val delegate: DeviceFacadeDelegate,
    private val mode: NightVisionInstruction.NightVisionMode
) : (CancellableContinuation<in LatteResult<*>>) -> Unit {

    override fun invoke(continuation: CancellableContinuation<in LatteResult<*>>) {
        delegate.deviceFacade
            .createNightVisionInstruction()
            .updateMode(mode) { ret ->
                continuation.resumeSafe(ret.asResult())
            }
    }

}
