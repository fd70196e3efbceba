package com.braradex.app.device.domain.model

import com.tange.core.universal.instructions.Coordinate
import com.tange.core.universal.instructions.PresetInstruction

/** A camera's preset point: its index, how the camera addresses it, and where it looks. */
data class PSPoint(
    val id: String,
    val deviceId: String,
    val pspIndex: Int,
    val type: PresetInstruction.PresetType,
    val name: String,
    val picture: String,
    val x: Float?,
    val y: Float?,
    val z: Float?,
) {
    /** The stored coordinate, none while x or y is unknown; an unknown z keeps the zoom. */
    val sendCoordinate: Coordinate?
        get() = if (x != null && y != null) Coordinate(x, y, z ?: 0f) else null
}
