/*
 * Holds the sample rate, channel mask and encoding asked of the microphone, and derives the
 * channel count (2 only for stereo) and bits per sample (8 only for 8-bit PCM, else 16).
 */
package com.braradex.core.recorder.core

import android.media.AudioFormat

/** What the microphone is asked for, in android.media.AudioFormat values. */
class AudioRecordConfig {
    var sampleRateInHz: Int = 44100
    var channelConfig: Int = AudioFormat.CHANNEL_IN_MONO
    var audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT

    val channels: Int get() = if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
    val bitsPerSample: Int get() = if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
}
