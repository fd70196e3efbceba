package com.braradex.core.recorder.core

interface Recorder {
    fun startRecording()

    /** Returns once the file is complete. */
    fun stopRecording()
}
