/*
 * Records microphone audio for a device alarm into a file under filesDir/voice, stopping by itself
 * after six seconds. It is shared through a single lazily created instance.
 * convertAudioRecordConfig must run before start, because it sets the sample rate, channels,
 * encoding and file format that start and createFile read. start builds the recorder and a
 * countdown timer. The timer reports elapsed time and calls stop when it finishes, and stop hands
 * the file (or null) to onRecordListener. Amplitude is reported once per pulled audio chunk.
 */
package com.braradex.app.device.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.os.CountDownTimer
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.braradex.core.recorder.core.AudioRecordConfig
import com.braradex.core.recorder.core.MsRecorder
import com.braradex.core.recorder.core.PullTransport
import com.braradex.core.recorder.core.Recorder
import com.braradex.core.ui.view.scheduletimeruler.getSimpleDateFormatYMDHMS
import com.tange.core.universal.instructions.AlarmInstruction
import java.io.File
import java.util.Date

class RecorderConfigHelper {
    private var recorder: Recorder? = null
    private val recordConfig = AudioRecordConfig()

    private var outputFile: File? = null

    private var fileFormat: Int = FileFormat.M4A.value

    fun convertAudioRecordConfig(format: AlarmInstruction.SupportedAudioFormat) {
        // A missing sample rate falls back to 44100 Hz.
        this.recordConfig.sampleRateInHz = format.samplePerSecs ?: 44100
        // Only a channel count of exactly 2 records stereo. 1, null or any other value gives mono.
        this.recordConfig.channelConfig = if (format.channelsSize == 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
        // Only 8 bits per sample selects 8-bit PCM. Every other value, null included, gives
        // 16-bit.
        this.recordConfig.audioFormat = if (format.bitsPerSample == 8) AudioFormat.ENCODING_PCM_8BIT else AudioFormat.ENCODING_PCM_16BIT
        this.fileFormat = convertFileFormat(format)
    }

    /**
     * Total recording length in ms. With the 1000 ms tick, the listener gets about six
     * elapsed-time reports.
     */
    private val timeLeftInMillis: Long = 6000L

    private var countDownTimer: CountDownTimer? = null
    var onRecordListener: OnRecordListener? = null

    /**
     * Runs for each chunk the recorder pulls and passes that chunk's peak amplitude to the
     * listener as an Int.
     */
    private val pullTransportDefault: PullTransport.Default = PullTransport.Default().setOnAudioChunkPulledListener {
        val amplitude = it.maxAmplitude().toInt()
        onRecordListener?.onAmplitudeChange(amplitude)
    }

    @SuppressLint("MissingPermission")
    fun start(context: Context) {
        // Without the audio permission it returns silently: no recorder, no timer and no listener
        // callback.
        if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            return
        }

        // Only fileFormat 0 (WAV) writes a WAV file. Every other format, including the M4A
        // default, is recorded as raw PCM.
        recorder = if (fileFormat == FileFormat.WAV.value) {
            MsRecorder.wav(
                createFile(context),
                this.recordConfig,
                pullTransportDefault
            )
        } else {
            MsRecorder.pcm(
                createFile(context),
                this.recordConfig,
                pullTransportDefault
            )
        }

        // onTick reports elapsed time rather than time remaining. For example, millisUntilFinished
        // 4000 gives 6000 - 4000 = 2000 ms.
        countDownTimer = object : CountDownTimer(timeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                onRecordListener?.onTimeOut(timeLeftInMillis - millisUntilFinished)
            }

            override fun onFinish() {
                stop()
            }
        }.start()
        // Sends 0 elapsed right away so the listener can reset its display before the first tick.
        this.onRecordListener?.onTimeOut(0)
        // The !! cannot fail here because recorder was assigned a few lines above.
        recorder!!.startRecording()
    }

    /**
     * Called either by the timer's onFinish or directly by a caller. Cancelling the timer first
     * keeps a manual stop from being followed by a second stop when the timer ends.
     */
    fun stop() {
        countDownTimer?.cancel()
        recorder?.apply {
            this.stopRecording()
        }

        outputFile?.let {
            // Only a file with content is reported. A missing or zero-length file ends in
            // onFinish(null).
            if (FileUtils.getFileLength(it.path) > 0) {
                onRecordListener?.onFinish(it)
                return
            }
        }
        onRecordListener?.onFinish(null)
    }

    private fun createFile(context: Context): File {
        // Both formats use the "wav-" prefix plus a timestamp to the second. Two starts within the
        // same second therefore resolve to the same path.
        val fileName = "wav-" + getSimpleDateFormatYMDHMS().format(Date())
        val recorderPath: String
        if (fileFormat == FileFormat.WAV.value) {
            recorderPath = "${context.filesDir}/voice/$fileName.wav"
        } else {
            recorderPath = "${context.filesDir}/voice/$fileName.pcm"
        }

        Log.d("maple_log", "filePath: $recorderPath")
        val file = File(recorderPath)

        // outputFile must be set here because stop reports whichever file createFile made last.
        outputFile = file
        FileUtils.createOrExistsFile(file)
        return file
    }

    interface OnRecordListener {
        fun onAmplitudeChange(maxAmplitude: Int)
        fun onTimeOut(times: Long)
        fun onFinish(outputFile: File?)
    }

    companion object {
        @Volatile
        private var instance: RecorderConfigHelper? = null

        fun getInstance(): RecorderConfigHelper {
            return instance ?: synchronized(this) {
                instance ?: RecorderConfigHelper().also { instance = it }
            }
        }
    }
}
