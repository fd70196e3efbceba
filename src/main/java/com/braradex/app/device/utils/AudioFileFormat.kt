package com.braradex.app.device.utils

import com.tange.core.universal.instructions.AlarmInstruction

/**
 * The file an alarm sound is recorded to for the camera: WAV when the camera plays 8 kHz mono
 * 16-bit PCM, otherwise M4A (RecorderConfigHelper records every non-WAV format as bare PCM).
 */
fun convertFileFormat(format: AlarmInstruction.SupportedAudioFormat): Int =
    if (format.samplePerSecs == 8000 && format.channelsSize == 1 && format.bitsPerSample == 16) {
        FileFormat.WAV.value
    } else {
        FileFormat.M4A.value
    }
