package com.braradex.core.ai.instructions

import com.tange.core.universal.instructions.CruiseInstruction

/** One cruise instruction per camera, kept while the camera's facade is cached. */
object CruiseInstructionCache {
    private val instructions = mutableMapOf<String, CruiseInstruction>()

    @Synchronized
    fun remove(deviceId: String) {
        instructions.remove(deviceId)
    }

    @Synchronized
    fun clear() = instructions.clear()
}
