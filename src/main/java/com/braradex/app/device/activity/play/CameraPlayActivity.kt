package com.braradex.app.device.activity.play

import com.braradex.app.device.vm.PresetPointScreen
import com.braradex.core.data.result.LatteResult
import com.tange.core.universal.instructions.PtzInstruction
import kotlinx.coroutines.flow.Flow

/** The page that plays a camera, as its PTZ tab adds a preset through it (the live page is one). */
interface CameraPlayActivity {
    /** The camera's PTZ, which tells where it looks now. */
    val ptzInstruction: PtzInstruction

    /** The current frame, with where the camera looks when the presets are kept by [isPosition]. */
    fun getPresetPointScreen(isPosition: Boolean): Flow<LatteResult<PresetPointScreen>>?
}
