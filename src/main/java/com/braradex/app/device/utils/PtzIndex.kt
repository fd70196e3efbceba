package com.braradex.app.device.utils

import com.braradex.core.data.database.model.DeviceAttributeEntity

/** The picture (camera index) the PTZ moves: the camera's ptzIndex, the first one when it names none. */
fun DeviceAttributeEntity.getPtzIndex(): Int = ptzIndex?.trim()?.toIntOrNull() ?: 0
