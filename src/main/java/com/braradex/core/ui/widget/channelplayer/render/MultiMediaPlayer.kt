package com.braradex.core.ui.widget.channelplayer.render

import com.tange.core.device.facade.DeviceFacade
import com.tange.core.device.facade.Status
import com.tange.core.media.render.DeviceMediaRender
import com.tange.core.media.source.MediaSource

/** The player of one channel: its media source and the render that shows it. */
abstract class MultiMediaPlayer<T : MediaSource>(val cameraIndex: Int) {

    var source: T? = null

    var render: DeviceMediaRender? = null
        private set

    var isPlaying = false

    var isRendered = false

    /** Whether this channel may give sound. */
    var isAudioEnabled = true
        private set

    /** Told once per playing of the channel's first frame. */
    val _observeFirstFrameRendered = FirstFrameRendered()

    abstract fun createMediaSource(facade: DeviceFacade): T

    /** Makes the source and its render for [facade]. */
    internal fun prepare(facade: DeviceFacade, render: (T) -> DeviceMediaRender) {
        val source = createMediaSource(facade)
        this.source = source
        configureRender(render(source).also { this.render = it })
    }

    open fun configureRender(render: DeviceMediaRender) {}

    fun enableAudio(enable: Boolean) {
        isAudioEnabled = enable
    }

    /** Mutes or unmutes; a channel without sound stays muted. */
    fun mute(mute: Boolean) {
        render?.mute(mute || !isAudioEnabled)
    }

    fun isMute(): Boolean = render?.isMuted ?: true

    open fun onUpdateConnectStatus(status: Status) {}

    /** Called when playing stops, so that the next frames count as a first frame again. */
    internal fun reset() {
        isPlaying = false
        isRendered = false
    }

    inner class FirstFrameRendered {
        internal var listener: ((Int) -> Unit)? = null

        fun onChanged() {
            isRendered = true
            listener?.invoke(cameraIndex)
        }
    }
}
