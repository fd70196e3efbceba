package com.braradex.core.ai.instructions

import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.CruiseInstruction

/** One cruise instruction per camera, kept while the camera's facade is cached. */
object CruiseInstructionCache {
    private val instructions = mutableMapOf<String, CruiseInstruction>()

    @Synchronized
    fun get(facade: DeviceFacade): CruiseInstruction =
        instructions.getOrPut(facade.deviceId) { CruiseInstruction(facade) }

    /** The camera's cached instruction, or one on a new facade for it. */
    @Synchronized
    fun get(deviceId: String): CruiseInstruction = instructions[deviceId] ?: get(DeviceFacade(deviceId))

    @Synchronized
    fun remove(deviceId: String) {
        instructions.remove(deviceId)
    }

    @Synchronized
    fun clear() = instructions.clear()
}
