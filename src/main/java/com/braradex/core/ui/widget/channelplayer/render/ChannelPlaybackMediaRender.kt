/*
 * Gives each channel a RecordPlayback source, cloud for CLOUD and card for any other type. The
 * source's frame-rate, play-time and end callbacks become player state and the onProgress and
 * onEnd listeners. seekTo stores the time and starts every source from it. play and resume restart
 * production only after some seek. stop and pause reset the players and halt production. Speed is
 * read and set per channel on that channel's source.
 */
package com.braradex.core.ui.widget.channelplayer.render

import android.content.Context
import com.braradex.core.ui.widget.videoplayer.controller.IVideoComponentController
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.media.source.impl.RecordPlayback
import com.tange.core.media.source.impl.Speed
import com.tange.core.media.source.impl.cloud.CloudStoragePlayback
import com.tange.core.media.source.impl.local.DeviceStoragePlayback

/** Recordings of every channel, from the cloud or from the card; playing starts at a sought time. */
class ChannelPlaybackMediaRender(context: Context, component: IVideoComponentController, val type: MediaRenderType) :
    BaseChannelMediaRender(context, component) {

    /** Told of each channel's play time and the time playing began from. */
    internal var onProgress: ((cameraIndex: Int, curTime: Long, startTime: Long) -> Unit)? = null

    /** Told when a channel's recordings end. */
    internal var onEnd: ((cameraIndex: Int) -> Unit)? = null

    /**
     * Null until the first seekTo, and play does nothing while it is null. It is also the start
     * time reported with progress.
     */
    private var seekTime: Long? = null

    override fun createMultiMediaPlayer(cameraIndex: Int): MultiMediaPlayer<*> =
        object : MultiMediaPlayer<RecordPlayback>(cameraIndex) {
            override fun createMediaSource(facade: DeviceFacade): RecordPlayback {
                // Every type other than CLOUD, LIVE included, gives card playback.
                val source = if (type == MediaRenderType.CLOUD) CloudStoragePlayback(facade) else DeviceStoragePlayback(facade)
                // A frame-rate report is taken as frames arriving: the player is marked playing,
                // the first-frame event fires only once until the next reset, and loading is
                // hidden.
                source.setOnFrameRate {
                    isPlaying = true
                    if (!isRendered) _observeFirstFrameRendered.onChanged()
                    sendOnPlaying()
                    component.onHideLoading()
                }
                // Before any seek the start time falls back to the play time itself: a play time
                // of 5000 on channel 1 gives (1, 5000, 5000).
                source.setOnPlayTime { onProgress?.invoke(cameraIndex, it, seekTime ?: it) }
                source.setOnEnd {
                    isPlaying = false
                    onEnd?.invoke(cameraIndex)
                }
                return source
            }
        }

    /**
     * Players with no source yet, or with a source that is not a RecordPlayback, are skipped.
     */
    private fun sources() = channelDeviceMediaRender.values.mapNotNull { it.source as? RecordPlayback }

    override fun play() {
        if (seekTime != null) sources().forEach { it.enableProduce(true) }
    }

    override fun stop() {
        // The reset comes first, so the frames after the next play count as a first frame again.
        super.stop()
        sources().forEach { it.enableProduce(false) }
    }

    override fun resume() = play()

    override fun pause() = stop()

    override fun seekTo(time: Long) {
        seekTime = time
        // Every channel seeks to the same time, which keeps the channels in step.
        sources().forEach {
            it.seek(time)
            it.enableProduce(true)
        }
    }

    /**
     * Falls back to x1 when the channel has no player or no playback source.
     */
    fun speed(cameraIndex: Int): Speed = (channelDeviceMediaRender[cameraIndex]?.source as? RecordPlayback)?.speed ?: Speed.x1

    fun setSpeed(cameraIndex: Int, speed: Speed) {
        (channelDeviceMediaRender[cameraIndex]?.source as? RecordPlayback)?.speed = speed
    }
}
