/*
 * Keeps one PresetInstruction per device id, created from the facade on the first get and reused
 * by later gets until remove or clear drops it. Every access is synchronized on this object, so
 * concurrent callers for one camera share a single instance.
 */
package com.braradex.app.device.domain

import com.braradex.app.device.manager.createPresetInstruction
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.PresetInstruction

/** One preset instruction per camera, kept while the camera's facade is cached. */
object PresetInstructionCache {
    private val instructions = mutableMapOf<String, PresetInstruction>()

    @Synchronized
    fun get(facade: DeviceFacade): PresetInstruction =
        instructions.getOrPut(facade.deviceId) { facade.createPresetInstruction() }

    @Synchronized
    fun remove(deviceId: String) {
        instructions.remove(deviceId)
    }

    @Synchronized
    fun clear() = instructions.clear()
}
