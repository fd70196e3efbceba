/*
 * Video encoding name, frame size and codec type kept together.
 */
package com.braradex.app.device.utils

import com.tange.ai.iot.core.media.capture.video.CodecType

data class ScreenConfigure(
    val encode: String,
    val width: Int,
    val height: Int,
    val codecType: CodecType,
)
