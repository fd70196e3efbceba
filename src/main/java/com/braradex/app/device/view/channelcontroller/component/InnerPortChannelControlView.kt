/*
 * A player overlay for the non-full-screen, in-port view, driven by callbacks from the player it
 * is attached to. After attach, the player reports frames, frame rate, render type, screenshots
 * and recordings, and the view updates the floating info bar, frame rate and speed labels, a
 * screenshot preview and toasts to match. In full screen, the info bar is hidden and the
 * screenshot and recording callbacks stop early, except the screenshot-failure toast. The
 * showFrameRate and duration fields carry state between callbacks, so their order matters.
 */
package com.braradex.app.device.view.channelcontroller.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.braradex.app.device.R
import com.braradex.app.device.databinding.LayoutVideoInnerPortControllerViewBinding
import com.braradex.app.device.view.channelcontroller.OnLiveStatusBarConfigure
import com.braradex.core.common.utils.LiveNetworkShowConfigure
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.channelplayer.player.isMultiPlaying
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.controller.isLive
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import java.io.File

class InnerPortChannelControlView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttr: Int = 0,
) : FrameLayout(context, attributeSet, styleAttr), IControlChannelComponent, OnLiveStatusBarConfigure {

    private val binding = LayoutVideoInnerPortControllerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Fade-in for the screenshot preview; hideAnim is the matching 300 ms fade-out.
     */
    private val showAnim = AlphaAnimation(0F, 1F).apply {
        duration = 300
    }
    private val hideAnim = AlphaAnimation(1F, 0F).apply {
        duration = 300
    }

    /** 录屏 */
    private var duration = 0L
    /**
     * Set by onConfigure and read by onFrameRate and onRenderChange, so a later frame rate or
     * render update cannot show the frame rate label once the configuration has turned it off.
     */
    private var showFrameRate = true

    /**
     * Posted on this view by showShotShow so the preview hides itself after a delay.
     */
    private val hideTask = Runnable {
        hideShotShow()
    }

    init {
        // The info bar starts hidden and appears on the first rendered frame, a visibility toggle
        // or a return from full screen.
        binding.floatInfo.visibility = GONE
        initClicks()
    }

    /**
     * Null until attach, so every use goes through a safe call.
     */
    private var videoPlayer: IVideoPlayerControl? = null

    private fun initClicks() {
        binding.btnScreenChange.setOnClickListener {
            videoPlayer?.enterScreenFull()
        }
        // An empty listener still makes the bar clickable, so taps on it are consumed rather than
        // passed to the views beneath.
        binding.floatInfo.setOnClickListener {
            // do nothing
        }
    }

    override fun attach(videoPlayer: IVideoPlayerControl) {
        this.videoPlayer = videoPlayer
    }

    override fun getComponentView() = this

    override fun onVisibilityChanged(isDoVisible: Boolean, anim: Animation) {
        if (videoPlayer?.isScreenFull() == true) {
            return
        }

        if (!videoPlayer.isMultiPlaying()) {
            return
        }

        // Stops any fade still running so the new one starts from a known state.
        binding.floatInfo.clearAnimation()

        if (isDoVisible) {
            // Visibility is only toggled on an actual change, so repeated calls in the same
            // direction do not restart the animation.
            if (binding.floatInfo.visibility != VISIBLE) {
                binding.floatInfo.visibility = VISIBLE
                binding.floatInfo.startAnimation(anim)
            }
        } else {
            if (binding.floatInfo.visibility == VISIBLE) {
                binding.floatInfo.visibility = GONE
                binding.floatInfo.startAnimation(anim)
            }
        }
    }

    override fun onFirstFrameRendered(cameraIndex: Int) {
        super.onFirstFrameRendered(cameraIndex)

        if (videoPlayer?.isScreenFull() == true) {
            return
        }

        binding.floatInfo.visibility = VISIBLE
    }

    override fun onScreenChange(isFullScreen: Boolean) {
        super.onScreenChange(isFullScreen)
        clearAnimation()
        binding.floatInfo.visibility = if (isFullScreen) GONE else VISIBLE
    }

    override fun onFrameRate(cameraIndex: Int, rate: String) {
        super.onFrameRate(cameraIndex, rate)

        // Only the first camera's rate is shown; for example, a rate from index 1 is ignored.
        if (cameraIndex != 0) {
            return
        }

        binding.tvFps.visibility = if (showFrameRate) VISIBLE else GONE
        binding.tvFps.text = rate
    }

    override fun onScreenShotFailed(cameraIndex: Int) {
        super.onScreenShotFailed(cameraIndex)
        ToastUtils.showShort(R.string.picture_saved_failed)
    }

    override fun onScreenShotSuccess(cameraIndex: Int, file: File) {
        super.onScreenShotSuccess(cameraIndex, file)
        if (videoPlayer?.isScreenFull() == true) {
            return
        }
        binding.videoShotShow.load(file) {
            transformations(RoundedCornersTransformation(SizeUtils.dp2px(6f).toFloat()))
        }
        ToastUtils.showShort(R.string.picture_saved_successfully)
        showShotShow()
    }

    private fun showShotShow() {
        // Cancelling first means a second screenshot taken within 3000 ms restarts the timer,
        // instead of the earlier task hiding the new preview early.
        removeCallbacks(hideTask)

        binding.videoShotShow.startAnimation(showAnim)
        binding.videoShotShow.visibility = VISIBLE

        postDelayed(hideTask, 3000)
    }

    private fun hideShotShow() {
        // Also cancels the pending task when hiding is triggered directly.
        removeCallbacks(hideTask)

        binding.videoShotShow.startAnimation(hideAnim)
        binding.videoShotShow.visibility = GONE
    }

    override fun onRenderChange(cameraIndex: Int, type: MediaRenderType) {
        super.onRenderChange(cameraIndex, type)

        // tvFps shows on the live render while the configuration shows the frame rate.
        binding.tvFps.visibility = if (type == MediaRenderType.LIVE && showFrameRate) {
            VISIBLE
        } else {
            GONE
        }
    }

    override fun onScreenRecordDurationUpdate(cameraIndex: Int, duration: Long) {
        super.onScreenRecordDurationUpdate(cameraIndex, duration)
        this.duration = duration
    }

    override fun onScreenRecord(cameraIndex: Int, isRecording: Boolean) {
        super.onScreenRecord(cameraIndex, isRecording)
        if (isRecording) {
            // Resetting at the start keeps the previous recording's last duration from letting a
            // short new one pass the length check in onScreenRecordSuccess.
            duration = 0
        }
    }

    override fun onScreenRecordSuccess(cameraIndex: Int, file: File) {
        super.onScreenRecordSuccess(cameraIndex, file)

        if (videoPlayer?.isScreenFull() == true) {
            return
        }

        // Recordings under 1500, in the units reported by onScreenRecordDurationUpdate, are
        // discarded; for example, a last update of 1200 gives the short-recording toast and
        // deletes the file.
        if (duration < 1500) {
            ToastUtils.showShort(R.string.record_short_time)
            FileUtils.delete(file)
            return
        }

        // The file's existence after saving picks between the saved and failed messages.
        ToastUtils.showShort(if (file.exists()) R.string.record_save else R.string.alert_sound_custom_save_failed)
    }

    override fun onScreenRecordFailed(cameraIndex: Int) {
        super.onScreenRecordFailed(cameraIndex)
        if (videoPlayer?.isScreenFull() == true) {
            return
        }
        ToastUtils.showShort(R.string.alert_sound_custom_save_failed)
    }

    override fun onPlaying(cameraIndex: Int) {
        super.onPlaying(cameraIndex)
        binding.liveStatusBar.visibility = if (videoPlayer.isLive()) VISIBLE else GONE
    }

    override fun onConfigure(config: LiveNetworkShowConfigure) {
        showFrameRate = config.showFrameRate
        // This applies the setting immediately; onFrameRate and onRenderChange then keep the label
        // in line with the stored flag.
        binding.tvFps.visibility = if (config.showFrameRate) VISIBLE else GONE
        binding.tvNetworkSpeed.visibility = if (config.showSpeed) VISIBLE else GONE
    }

    override fun onNetworkSpeed(speed: String) {
        binding.tvNetworkSpeed.text = speed
    }
}
