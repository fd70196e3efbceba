package com.braradex.core.ui.widget.videoplayer.captor

/** Talking back through the camera. */
interface ICaptorController {
    fun isAudioCapturing(): Boolean

    fun startTalk()

    fun stopTalk()
}

/** A control that shows talking back. */
interface ICaptorComponent {
    fun attach(captor: ICaptorController)

    fun onTalkbackStart()

    fun onTalkbackEnd()

    /** Whether the camera cancels its own echo, so that a tap toggles talking. */
    fun setSupportAEC(isSupport: Boolean) {}
}
