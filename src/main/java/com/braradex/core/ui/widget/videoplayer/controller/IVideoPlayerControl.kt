/*
 * Lists what controls may ask of a player: full screen, per-channel sound, screenshots and
 * recording, speed, resolution, and play, seek and stop; isLive reads the render type and is false
 * for a null receiver.
 */
package com.braradex.core.ui.widget.videoplayer.controller

import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.tange.core.data.structure.Resp
import com.tange.core.media.source.impl.Speed
import com.tange.core.media.source.impl.live.LiveResolutions

/** What the controls may ask of a player. */
interface IVideoPlayerControl {
    fun enterScreenFull()

    fun exitScreenFull()

    fun isScreenFull(): Boolean

    /**
     * Channel is the camera index, as used by the other per-channel calls.
     */
    fun mute(channel: Int, mute: Boolean)

    fun isMute(channel: Int): Boolean

    fun screenShot(cameraIndex: Int)

    fun startScreenRecord(cameraIndex: Int)

    fun stopScreenRecord(cameraIndex: Int)

    fun isPlaying(cameraIndex: Int): Boolean

    fun currentSpeed(channel: Int): Speed

    fun setSpeed(channel: Int, speed: Speed)

    /**
     * The Resp passed to the callback carries success or failure along with the list of
     * resolutions.
     */
    fun querySupportedResolutions(cameraIndex: Int, callback: (Resp<List<LiveResolutions>>) -> Unit)

    /** The resolution value of the channel shown, -1 without one. */
    fun currentVideoResolution(): Int

    fun switchVideoResolution(channel: Int, resolution: LiveResolutions)

    fun currentRenderType(): MediaRenderType

    fun play()

    fun seekTo(time: Long)

    fun stop()
}

/** Whether the player shows live video. */
fun IVideoPlayerControl?.isLive(): Boolean = this?.currentRenderType() == MediaRenderType.LIVE
