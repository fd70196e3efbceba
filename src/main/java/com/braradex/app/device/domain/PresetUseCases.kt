package com.braradex.app.device.domain

import com.braradex.app.device.manager.createPresetInstruction
import com.braradex.core.ai.utils.asResult
import com.braradex.core.common.utils.tgRequest
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.PresetInstruction
import javax.inject.Inject

/** Reads every preset the camera stores. */
class AllPresetInstructionUseCase @Inject constructor() {
    suspend operator fun invoke(facade: DeviceFacade): LatteResult<List<PresetInstruction.Preset>> =
        tgRequest<List<PresetInstruction.Preset>> { continuation -> facade.createPresetInstruction().all { continuation.resumeSafe(it.asResult()) } }
}
