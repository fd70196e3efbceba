/*
 * Records the microphone into a file on a thread of its own. The factory picks the bare PCM
 * recorder or its WAV subclass. startRecording opens an AudioRecord and hands it to a
 * PullTransport, which loops while the shared running flag holds. stopRecording clears that flag,
 * joins the thread and then lets the subclass finish the file. The WAV recorder writes a header
 * with zero sizes first and rewrites it with the real sizes once the thread has ended, so the file
 * is only complete after stopRecording returns.
 */
package com.braradex.core.recorder.core

import android.annotation.SuppressLint
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object MsRecorder {
    /** Records a WAV file: a 44-byte header then the PCM. */
    fun wav(file: File, config: AudioRecordConfig, transport: PullTransport): Recorder = WavRecorder(file, config, transport)

    /** Records the bare PCM. */
    fun pcm(file: File, config: AudioRecordConfig, transport: PullTransport): Recorder = PcmRecorder(file, config, transport)
}

/** Records the microphone on a thread of its own into [file] until stopped. */
private open class PcmRecorder(
    protected val file: File,
    protected val config: AudioRecordConfig,
    private val transport: PullTransport,
) : Recorder {
    /**
     * Volatile because the recording thread polls it through the transport's lambda while
     * stopRecording writes it from another thread.
     */
    @Volatile
    private var running = false
    private var thread: Thread? = null

    protected open fun begin(out: OutputStream) = Unit

    protected open fun finish() = Unit

    @SuppressLint("MissingPermission")
    override fun startRecording() {
        running = true
        // The AudioRecord is built inside the thread; if it fails to initialize, the file still
        // receives begin's output (a zero-size header for WAV) but no audio.
        thread = Thread({
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC, config.sampleRateInHz, config.channelConfig,
                config.audioFormat, PullTransport.bufferSize(config)
            )
            try {
                FileOutputStream(file).buffered().use { out ->
                    begin(out)
                    if (record.state == AudioRecord.STATE_INITIALIZED) {
                        record.startRecording()
                        transport.pull(record, config, out) { running }
                        record.stop()
                    }
                }
            } finally {
                // Runs even if writing throws, so the microphone is always released.
                record.release()
            }
        }, "recorder").apply { start() }
    }

    override fun stopRecording() {
        running = false
        // join waits until use has closed the stream, so finish sees every byte written.
        thread?.join()
        thread = null
        finish()
    }
}

private class WavRecorder(file: File, config: AudioRecordConfig, transport: PullTransport) : PcmRecorder(file, config, transport) {
    override fun begin(out: OutputStream) = out.write(header(0))

    /** Writes the sizes into the header once the data is known. */
    override fun finish() {
        // Example: an 88,244-byte file gives a data size of 88,200; a file shorter than the header
        // gives 0. Writing at offset 0 replaces only the 44 header bytes.
        RandomAccessFile(file, "rw").use { it.write(header((it.length() - HEADER_SIZE).coerceAtLeast(0).toInt())) }
    }

    private fun header(dataSize: Int): ByteArray {
        val channels = config.channels
        val bits = config.bitsPerSample
        // RIFF size is 36 plus the data. Byte rate is rate × channels × bits / 8, e.g. 44100 × 1 ×
        // 16 / 8 = 88,200 per second. Block align is channels × bits / 8, here 2.
        return ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
            .putInt(config.sampleRateInHz).putInt(config.sampleRateInHz * channels * bits / 8)
            .putShort((channels * bits / 8).toShort()).putShort(bits.toShort())
            .put("data".toByteArray()).putInt(dataSize)
            .array()
    }

    private companion object {
        const val HEADER_SIZE = 44
    }
}
