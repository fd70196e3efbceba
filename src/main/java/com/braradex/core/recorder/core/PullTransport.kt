package com.braradex.core.recorder.core

import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import java.io.OutputStream

/** Moves PCM from the microphone into the recording. */
interface PullTransport {
    /** Pulls from [record] into [out] while [running] holds or until the microphone fails. */
    fun pull(record: AudioRecord, config: AudioRecordConfig, out: OutputStream, running: () -> Boolean)

    /** Pulls buffer by buffer and hands each chunk to the listener on the main thread. */
    class Default : PullTransport {
        private val main = Handler(Looper.getMainLooper())
        private var listener: ((AudioChunk) -> Unit)? = null

        fun setOnAudioChunkPulledListener(listener: (AudioChunk) -> Unit): Default = apply { this.listener = listener }

        override fun pull(record: AudioRecord, config: AudioRecordConfig, out: OutputStream, running: () -> Boolean) {
            val buffer = ByteArray(bufferSize(config))
            while (running()) {
                val read = record.read(buffer, 0, buffer.size)
                if (read < 0) break
                if (read == 0) continue
                out.write(buffer, 0, read)
                val chunk = AudioChunk(buffer.copyOf(read), config.bitsPerSample)
                listener?.let { main.post { it(chunk) } }
            }
        }
    }

    companion object {
        /** The microphone's minimum buffer, or a tenth of a second when it names none. */
        fun bufferSize(config: AudioRecordConfig): Int {
            val min = AudioRecord.getMinBufferSize(config.sampleRateInHz, config.channelConfig, config.audioFormat)
            return if (min > 0) min else config.sampleRateInHz * config.channels * config.bitsPerSample / 8 / 10
        }
    }
}
