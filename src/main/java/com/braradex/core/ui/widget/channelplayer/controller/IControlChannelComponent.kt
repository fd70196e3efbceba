package com.braradex.core.ui.widget.channelplayer.controller

import android.view.View
import android.view.animation.Animation
import com.braradex.core.ui.widget.channelplayer.player.LayoutStyle
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.tange.core.media.source.impl.Speed
import com.tange.core.media.source.impl.live.LiveResolutions
import java.io.File

/**
 * A part of the multi-channel player's controls. The controller adds its view (when it has one)
 * over the video and tells it what the player does; every callback does nothing by default.
 */
interface IControlChannelComponent {
    fun attach(videoPlayer: IVideoPlayerControl)

    /** The view laid over the video, or null for a part shown elsewhere. */
    fun getComponentView(): View?

    fun onVisibilityChanged(isDoVisible: Boolean, anim: Animation) {}

    fun onFirstFrameRendered(cameraIndex: Int) {}

    fun onScreenChange(isFullScreen: Boolean) {}

    fun onFrameRate(cameraIndex: Int, rate: String) {}

    fun onMute(cameraIndex: Int, isMute: Boolean) {}

    fun onScreenShotFailed(cameraIndex: Int) {}

    fun onScreenShotSuccess(cameraIndex: Int, file: File) {}

    fun onRenderChange(cameraIndex: Int, type: MediaRenderType) {}

    fun onScreenRecordDurationUpdate(cameraIndex: Int, duration: Long) {}

    fun onScreenRecord(cameraIndex: Int, isRecording: Boolean) {}

    fun onScreenRecordSuccess(cameraIndex: Int, file: File) {}

    fun onScreenRecordFailed(cameraIndex: Int) {}

    fun onPlaying(cameraIndex: Int) {}

    fun onUpdateLiveResolutions(cameraIndex: Int, resolutions: LiveResolutions) {}

    fun setPtzCameraIndex(index: Int) {}

    fun onCameraSelectedChange(cameraIndex: Int) {}

    fun onSpeed(cameraIndex: Int, speed: Speed) {}

    fun updateScreenLayoutStyle(style: LayoutStyle) {}

    /** The controller itself: fading the controls, and loading and errors over the video. */
    fun setGestureVideoController(controller: IChannelGestureVideoController) {}

    /** Recordings played back: the play time of a channel and where its recording began. */
    fun onPlaybackProgress(cameraIndex: Int, curTime: Long, startTime: Long) {}
}
