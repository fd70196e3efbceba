package com.braradex.app.device.utils

/**
 * value is the Int held in RecorderConfigHelper.fileFormat and compared there.
 */
enum class FileFormat(val value: Int) {
    WAV(0),
    AMR(1),
    MP3(2),
    M4A(3)
}
