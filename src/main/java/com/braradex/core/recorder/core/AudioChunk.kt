package com.braradex.core.recorder.core

import kotlin.math.abs

/** PCM bytes pulled from the microphone in one read. */
class AudioChunk(private val bytes: ByteArray, private val bitsPerSample: Int) {
    /** The loudest sample's distance from silence: 8-bit samples are unsigned around 128, 16-bit little-endian signed. */
    fun maxAmplitude(): Int = if (bitsPerSample == 8) {
        bytes.maxOfOrNull { abs((it.toInt() and 0xff) - 128) } ?: 0
    } else {
        (0 until bytes.size / 2).maxOfOrNull { i ->
            abs(((bytes[2 * i + 1].toInt() shl 8) or (bytes[2 * i].toInt() and 0xff)).toShort().toInt())
        } ?: 0
    }
}
