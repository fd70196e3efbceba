/*
 * Drives RecorderConfigHelper with Robolectric's AudioRecord, which reads from a fake source that
 * fills a buffer every 20 ms. setUp points SeedCloud at the recorder seed, grants the microphone
 * permission, and installs a listener that logs amplitude and elapsed events and keeps the
 * finished file. tearDown removes the listener and stops the helper. Tests set a format with
 * convertAudioRecordConfig and start, then either advance the main looper by seconds or poll with
 * loop before reading the file. The last test drives MsRecorder directly and checks every WAV
 * header field.
 */
package com.braradex.app.device.utils

import android.Manifest
import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Looper
import com.braradex.core.recorder.core.AudioRecordConfig
import com.braradex.core.recorder.core.MsRecorder
import com.braradex.core.recorder.core.PullTransport
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.initialization.SeedCloud
import com.tange.core.universal.instructions.AlarmInstruction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The README's example: the microphone is Robolectric's AudioRecord fed a square wave. */
@RunWith(RobolectricTestRunner::class)
class RecorderConfigHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Obtained through getInstance; tearDown clears its listener and stops it after each test.
     */
    private val helper = RecorderConfigHelper.getInstance()
    /**
     * Events in arrival order, as "amplitude n" or "elapsed n".
     */
    private val events = mutableListOf<String>()
    /**
     * Stays null when onFinish reports no file.
     */
    private var finished: File? = null
    /**
     * Set on every onFinish call, including one with a null file.
     */
    private var done = false

    @Before
    fun setUp() {
        // The seed path is set before reset, so the reset sees this test's seed.
        System.setProperty(SeedCloud.SEED_PROPERTY, javaClass.getResource("/seeds/account-recorder.json")!!.path)
        SeedCloud.reset()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every AudioRecord read from now on uses squareWave, unless a test installs another
        // provider.
        ShadowAudioRecord.setSourceProvider { squareWave }
        helper.onRecordListener = object : RecorderConfigHelper.OnRecordListener {
            override fun onAmplitudeChange(maxAmplitude: Int) { events += "amplitude $maxAmplitude" }
            override fun onTimeOut(times: Long) { events += "elapsed $times" }
            override fun onFinish(outputFile: File?) { finished = outputFile; done = true }
        }
    }

    @After
    fun tearDown() {
        helper.onRecordListener = null
        helper.stop()
    }

    @Test
    fun recordsTheCamerasWavFormatAndStopsAfterSixSeconds() {
        helper.convertAudioRecordConfig(cameraFormat("CAM8K"))
        helper.start(app)
        // The first amplitude event shows that audio is flowing.
        loop { events.any { it.startsWith("amplitude") } }
        // Six one-second steps of main-looper time; the recording must stop on its own by then and
        // set done.
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(done)
        val file = finished!!
        // The first 44 bytes are the WAV header, read little-endian as that format stores them.
        val header = ByteBuffer.wrap(file.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        println("events: ${events.distinct()}\nfile: ${file.name}, ${file.length()} bytes, ${header.getShort(22)} channel(s), ${header.getInt(24)} Hz, ${header.getShort(34)} bit")
        assertTrue(file.name.endsWith(".wav"))
        // Offsets 22, 24 and 34 hold channels, sample rate and bits per sample, here mono, 8000 Hz
        // and 16-bit.
        assertEquals(listOf(1, 8000, 16), listOf(header.getShort(22).toInt(), header.getInt(24), header.getShort(34).toInt()))
        assertEquals(listOf("amplitude 1000"), events.filter { it.startsWith("amplitude") }.distinct())
        // Elapsed reports step by 1000, giving six distinct values: 0, 1000 and so on up to 5000.
        assertEquals((0..5).map { "elapsed ${it * 1000}" }, events.filter { it.startsWith("elapsed") }.distinct())
    }

    @Test
    fun otherFormatsRecordBarePcmAndMapRateChannelsAndBits() {
        // linkedSetOf keeps the order in which recorders open and drops repeated rate, channel and
        // encoding triples.
        val opened = linkedSetOf<List<Int>>()
        ShadowAudioRecord.setSourceProvider { record ->
            opened += listOf(record.sampleRate, record.channelCount, record.audioFormat)
            squareWave
        }
        // CAM16K's format and a format with all fields null; each must produce a raw PCM file.
        for (format in listOf(cameraFormat("CAM16K"), AlarmInstruction.SupportedAudioFormat(null, null, null))) {
            events.clear()
            helper.convertAudioRecordConfig(format)
            helper.start(app)
            loop { events.any { it.startsWith("amplitude") } }
            // Stopped by hand here, unlike the timed stop of the first test.
            helper.stop()
            assertTrue(finished!!.name.endsWith(".pcm"))
            // A WAV file begins with RIFF; these files must not.
            assertFalse(String(finished!!.readBytes().copyOf(4)) == "RIFF")
        }
        // CAM16K opens at 16000 Hz, two channels, 8-bit; the all-null format opens at 44100 Hz,
        // mono, 16-bit.
        assertEquals(listOf(listOf(16000, 2, AudioFormat.ENCODING_PCM_8BIT), listOf(44100, 1, AudioFormat.ENCODING_PCM_16BIT)), opened.toList())
    }

    @Test
    fun withoutThePermissionNothingHappens() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        helper.start(app)
        // Seven seconds is longer than the six the first test needs to finish on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(emptyList<String>(), events)
        // No listener call, no onFinish, and no voice directory under filesDir.
        assertFalse(done || File(app.filesDir, "voice").exists())
    }

    @Test
    fun anEmptyRecordingReportsNoFile() {
        // the microphone fails at once: nothing is written
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                /**
                 * Each read returns ERROR_INVALID_OPERATION, so no byte is ever delivered.
                 */
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean) = AudioRecord.ERROR_INVALID_OPERATION
            }
        }
        helper.convertAudioRecordConfig(AlarmInstruction.SupportedAudioFormat(16000, 1, 16))
        helper.start(app)
        // Real time, not looper time, gives the reads a chance to hit the error before stop.
        Thread.sleep(100)
        helper.stop()
        assertTrue(done)
        // onFinish still fires, but with a null file.
        assertNull(finished)
    }

    @Test
    fun wavHeaderCountsStereoEightBitData() {
        val file = File(app.filesDir, "h.wav")
        val config = AudioRecordConfig().apply {
            sampleRateInHz = 16000; channelConfig = AudioFormat.CHANNEL_IN_STEREO; audioFormat = AudioFormat.ENCODING_PCM_8BIT
        }
        var chunks = 0
        // The transport's listener counts pulled chunks, and recording stops only after the first
        // one, so the data size is above zero.
        val recorder = MsRecorder.wav(file, config, PullTransport.Default().setOnAudioChunkPulledListener { chunks++ })
        recorder.startRecording()
        loop { chunks > 0 }
        recorder.stopRecording()
        val h = ByteBuffer.wrap(file.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        // The four tags sit at offsets 0, 8, 12 and 36.
        assertEquals("RIFF WAVE fmt  data", listOf(0, 8, 12, 36).joinToString(" ") { String(file.readBytes(), it, 4) })
        val data = file.length().toInt() - 44
        assertTrue(data > 0)
        // For 16000 Hz, 2 channels and 8 bits, the byte rate is 16000 × 2 × 1 = 32000 and the
        // block align is 2 × 1 = 2. Offset 4 holds 36 plus the data length, and offset 40 holds
        // the data length, which is the file length minus 44.
        assertEquals(listOf(36 + data, 16, 1, 2, 16000, 32000, 2, 8, data),
            listOf(h.getInt(4), h.getInt(16), h.getShort(20).toInt(), h.getShort(22).toInt(), h.getInt(24), h.getInt(28),
                h.getShort(32).toInt(), h.getShort(34).toInt(), h.getInt(40)))
    }

    /** The microphone: a ±1000 square wave, 16-bit little-endian, a buffer every 20 ms. */
    private val squareWave = object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
            // Each read sleeps 20 ms; only whole four-byte groups are filled (size 10 fills 8),
            // and the full size is returned.
            Thread.sleep(20)
            for (i in 0 until size / 4 * 4) data[i] = byteArrayOf(0xE8.toByte(), 0x03, 0x18, 0xFC.toByte())[i % 4]
            return size
        }
    }

    /** What the camera stand-in says it plays. */
    private fun cameraFormat(deviceId: String): AlarmInstruction.SupportedAudioFormat {
        var format: AlarmInstruction.SupportedAudioFormat? = null
        // The format arrives by callback; loop polls until it is set.
        AlarmInstruction(DeviceFacade(deviceId)).supportedAudioFormat { format = it.data }
        loop { format != null }
        return format!!
    }

    private fun loop(until: () -> Boolean) {
        // A five-second wall-clock deadline; check throws IllegalStateException("timed out") once
        // it has passed.
        val end = System.currentTimeMillis() + 5000
        while (!until()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round runs due main-looper work and then sleeps 20 ms, which lets other threads
            // move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
