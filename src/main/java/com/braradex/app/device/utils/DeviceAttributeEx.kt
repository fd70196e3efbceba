package com.braradex.app.device.utils

import com.braradex.core.data.database.model.DeviceAttributeEntity
import com.tange.ai.iot.core.media.capture.video.CodecType

/** The channel whose camera turns: the attribute ptzIndex, the first channel without it. */
fun DeviceAttributeEntity.getPtzIndex(): Int = ptzIndex?.trim()?.toIntOrNull() ?: 0

/**
 * The picture the camera takes for talking back with video, named in extInstructions as
 * "<codec>_<width>x<height>" (e.g. "H264_640x480"); null when it names none.
 */
fun DeviceAttributeEntity.convertScreenConfigure(): ScreenConfigure? =
    extInstructions.orEmpty().split(',').firstNotNullOfOrNull { token ->
        val match = Regex("(\\w+?)_(\\d+)x(\\d+)").matchEntire(token.trim()) ?: return@firstNotNullOfOrNull null
        val (codec, width, height) = match.destructured
        CodecType.values().firstOrNull { it.name == codec.uppercase() }?.let { ScreenConfigure(codec, width.toInt(), height.toInt(), it) }
    }
