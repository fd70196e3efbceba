/*
 * A full-screen landscape control overlay for a multi-camera channel player. It stays hidden until
 * the player reports full screen, then shows a top bar and floating info with mute, screenshot,
 * record, talkback, PTZ, quality, speed and picture-in-picture controls. The player and audio
 * captor are attached after construction. Player callbacks (frame rate, mute, recording, render
 * type, resolution, speed) update button state and show toasts. Button clicks go back to the
 * player, most of them through permission checks supplied by onControlActionListener. The gesture
 * controller's fade-out is paused while the PTZ pad, talkback or quality list is active and
 * resumed afterwards.
 */
package com.braradex.app.device.view.channelcontroller.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.core.util.Consumer
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.braradex.app.device.R
import com.braradex.app.device.databinding.LayoutChannelLandCameraPlayerBinding
import com.braradex.app.device.event.SwitchResolutionsEvent
import com.braradex.app.device.popup.LandSingleSelectPopup
import com.braradex.app.device.utils.asLabelResId
import com.braradex.app.device.view.channelcontroller.OnLiveStatusBarConfigure
import com.braradex.app.device.view.videocontroller.OnControlActionListener
import com.braradex.core.common.ktx.postEvent
import com.braradex.core.common.utils.LiveNetworkShowConfigure
import com.braradex.core.ui.ktx.appCompatActivity
import com.braradex.core.ui.view.pan.PanView
import com.braradex.core.ui.widget.channelplayer.controller.IChannelGestureVideoController
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.channelplayer.player.ChannelVideoPlayerView
import com.braradex.core.ui.widget.channelplayer.player.LayoutStyle
import com.braradex.core.ui.widget.channelplayer.player.isMultiPlaying
import com.braradex.core.ui.widget.channelplayer.player.onError
import com.braradex.core.ui.widget.videoplayer.captor.ICaptorComponent
import com.braradex.core.ui.widget.videoplayer.captor.ICaptorController
import com.braradex.core.ui.widget.videoplayer.controller.IPtzInstruction
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.exception.ControlVideoNoPlayException
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.tange.core.media.source.impl.Speed
import com.tange.core.media.source.impl.live.LiveResolutions
import com.tange.core.universal.instructions.PtzInstruction
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.touches

/**
 * Touches on the overlay itself are routed to a GestureDetector through onTouch, which consumes
 * them only while the PTZ button is selected.
 */
class LandChannelControlView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttr: Int = 0
) : FrameLayout(context, attributeSet, styleAttr), IControlChannelComponent, ICaptorComponent,
    View.OnTouchListener, OnLiveStatusBarConfigure {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child and
     * the binding's root needs no manual add.
     */
    private val binding = LayoutChannelLandCameraPlayerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Only PIP or NONE is ever stored here, and the PiP button uses it to pick the style to
     * request next.
     */
    private var layoutStyle = LayoutStyle.NONE
    var onControlActionListener: OnControlActionListener? = null
    /**
     * The setter pushes the flag straight into the pan view so its zoom controls appear or
     * disappear at once.
     */
    var isSupportZoom = false
        set(value) {
            field = value
            binding.yunPan.setZoomVisible(value)
        }
    /**
     * The setter shows the PTZ button regardless of camera; onCameraSelectedChange later narrows
     * it to the PTZ camera only.
     */
    var isSupportPtz = false
        set(value) {
            field = value
            binding.btnYun.visibility = if (value) VISIBLE else GONE
        }
    override fun getComponentView(): View = this

    private var videoPlayer: IVideoPlayerControl? = null

    private var captor: ICaptorController? = null

    private var gestureVideoController: IChannelGestureVideoController? = null
    /**
     * Stays null until setPtzCameraIndex is called. While null, the pan pad sends no commands and
     * a camera change hides the PTZ button, because null never equals an Int.
     */
    private var ptzCameraIndex: Int? = null

    /**
     * Rebuilt on every showQualityPopup call and filled only after the resolution query answers.
     */
    private var qualityPopup: LandSingleSelectPopup? = null
    /**
     * The camera targeted by screenshot, recording, quality and the playing check; updated by
     * onCameraSelectedChange.
     */
    private var cameraIndex = 0
    /**
     * Cached from onConfigure so that each later onFrameRate call keeps honouring the
     * configuration.
     */
    private var showFrameRate = true

    /**
     * The show and hide animations are shared instances reused for every screenshot preview, each
     * lasting 300 ms.
     */
    private val showAnim = AlphaAnimation(0f, 1f).apply {
        duration = 300L
    }
    private val hideAnim = AlphaAnimation(1f, 0f).apply {
        duration = 300L
    }
    /**
     * Last value from onScreenRecordDurationUpdate; onScreenRecordSuccess compares it against 1500
     * to reject short recordings.
     */
    private var duration = 0L
    private val hideTask = Runnable {
        hideShotShow()
    }
    var onClickEventListener: Consumer<Int>? = null
        set(value) {
            field = value
            binding.yunPan.setOnClickEventListener(value)
        }

    /**
     * The overlay starts GONE and only becomes visible through onScreenChange(true).
     */
    init {
        visibility = GONE
        setOnTouchListener(this)
        initClicks()
    }

    override fun attach(videoPlayer: IVideoPlayerControl) {
        this.videoPlayer = videoPlayer
    }

    override fun attach(captor: ICaptorController) {
        this.captor = captor
    }

    override fun onVisibilityChanged(isDoVisible: Boolean, anim: Animation) {
        // Bars are toggled only in full screen, and never while the captor is recording audio, so
        // talkback keeps the controls on screen.
        if (videoPlayer?.isScreenFull() != true) return
        val captor = captor
        if (captor != null && captor.isAudioCapturing()) {
            return
        }
        if (isDoVisible) {
            // The animation starts only when visibility actually flips, so repeated calls with the
            // same flag do not replay it.
            if (binding.topControlBar.visibility != VISIBLE) {
                binding.topControlBar.visibility = VISIBLE
                binding.topControlBar.startAnimation(anim)
                binding.floatInfo.visibility = VISIBLE
                binding.floatInfo.startAnimation(anim)
            }
        } else {
            if (binding.topControlBar.visibility == VISIBLE) {
                binding.topControlBar.visibility = GONE
                binding.topControlBar.startAnimation(anim)
                binding.floatInfo.visibility = GONE
                binding.floatInfo.startAnimation(anim)
            }
        }
    }

    override fun onScreenChange(isFullScreen: Boolean) {
        super.onScreenChange(isFullScreen)
        binding.topControlBar.isVisible = isFullScreen
        binding.floatInfo.isVisible = isFullScreen
        // The whole overlay follows the full-screen state.
        isVisible = isFullScreen
        // Leaving full screen also closes the PTZ pad and deselects its button, so the next
        // full-screen session starts with the pad closed.
        if (!isFullScreen) {
            binding.btnYun.isSelected = false
            binding.panViewContainer.visibility = GONE
        }
    }

    override fun onFrameRate(cameraIndex: Int, rate: String) {
        super.onFrameRate(cameraIndex, rate)
        // Only the frame rate of camera 0 is shown, unless the configuration hides it; other
        // cameras are ignored.
        if (cameraIndex != 0) return
        // Visibility is reapplied on every frame-rate update, so a change made by onConfigure
        // takes effect on the next update.
        binding.tvFps.visibility = if (showFrameRate) VISIBLE else GONE
        binding.tvFps.text = rate
    }

    override fun onMute(cameraIndex: Int, isMute: Boolean) {
        super.onMute(cameraIndex, isMute)
        binding.btnMute.isSelected = isMute
    }

    override fun onScreenShotFailed(cameraIndex: Int) {
        super.onScreenShotFailed(cameraIndex)
        // Unlike the success path, the failure toast is shown whether or not the player is in full
        // screen.
        ToastUtils.showShort(R.string.picture_saved_failed)
    }

    override fun onScreenShotSuccess(cameraIndex: Int, file: File) {
        super.onScreenShotSuccess(cameraIndex, file)
        // The thumbnail and success toast appear only in full screen.
        if (videoPlayer?.isScreenFull() != true) {
            return
        }
        binding.videoShotShow.apply {
            load(file) {
                // The 6 dp corner radius is converted to pixels because the transformation takes a
                // pixel value.
                transformations(RoundedCornersTransformation(SizeUtils.dp2px(6f).toFloat()))
            }
        }
        ToastUtils.showShort(R.string.picture_saved_successfully)
        showShotShow()
    }

    private fun showShotShow() {
        // Removing the pending task first means a second screenshot within the window restarts the
        // 3000 ms timer rather than being hidden early by the first one.
        removeCallbacks(hideTask)
        binding.videoShotShow.startAnimation(showAnim)
        binding.videoShotShow.visibility = VISIBLE
        postDelayed(hideTask, 3000)
    }

    private fun hideShotShow() {
        // Clearing the callback here keeps a still-posted hide from running again after a direct
        // hide.
        removeCallbacks(hideTask)
        binding.videoShotShow.startAnimation(hideAnim)
        binding.videoShotShow.visibility = GONE
    }

    override fun onTalkbackStart() {
        binding.btnTalk.isSelected = true
    }

    override fun onTalkbackEnd() {
        binding.btnTalk.isSelected = false
        // Fade-out resumes when talk ends, undoing the stop made when push-to-talk began.
        gestureVideoController?.startFadeOut()
    }

    override fun setSupportAEC(isSupport: Boolean) {
        super.setSupportAEC(isSupport)
        isSupportAEC = isSupport
        // With echo cancellation the button toggles talk on each click; without it, talk lasts
        // only while the button is held.
        if (isSupport) {
            binding.btnTalk.setOnClickListener {
                // Talk requires at least one playing stream; otherwise the player is given a
                // ControlVideoNoPlayException.
                if (!videoPlayer.isMultiPlaying()) {
                    videoPlayer.onError(ControlVideoNoPlayException())
                    return@setOnClickListener
                }
                onControlActionListener?.onPermissionCheck(
                    "AUDIO"
                ) { isDenied ->
                    if (!isDenied) {
                        // 点击切换对讲
                        captor?.run {
                            if (isAudioCapturing()) stopTalk() else startTalk()
                        }
                    }
                }
            }
        } else {
            // 不支持回声消除时按住对讲
            context.appCompatActivity?.let {
                // Each MotionEvent is forwarded to touchTalk. Collection is tied to the activity's
                // lifecycle and is set up only when the context resolves to an AppCompatActivity.
                binding.btnTalk.touches()
                    .onEach(::touchTalk)
                    .launchIn(it.lifecycleScope)
            }
        }
    }

    override fun onUpdateLiveResolutions(cameraIndex: Int, resolutions: LiveResolutions) {
        super.onUpdateLiveResolutions(cameraIndex, resolutions)
        binding.btnQualityText.setText(resolutions.asLabelResId())
    }

    /**
     * Written by setSupportAEC.
     */
    private var isSupportAEC = false

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The detector's result decides whether the overlay consumes the touch.
        return gestureDetector.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onRenderChange(cameraIndex: Int, type: MediaRenderType) {
        super.onRenderChange(cameraIndex, type)
        // Talk and quality apply only to live rendering, and speed only to non-live rendering.
        val isLive = type == MediaRenderType.LIVE
        binding.run {
            btnTalk.isVisible = isLive
            btnQuality.isVisible = isLive
            btnSpeed.isVisible = isLive.not()
        }
    }

    override fun setPtzCameraIndex(index: Int) {
        super.setPtzCameraIndex(index)
        ptzCameraIndex = index
    }

    override fun onCameraSelectedChange(cameraIndex: Int) {
        super.onCameraSelectedChange(cameraIndex)
        this.cameraIndex = cameraIndex
        // Example: with PTZ supported and ptzCameraIndex 1, selecting camera 0 hides the button
        // and selecting camera 1 shows it.
        binding.btnYun.isVisible = isSupportPtz && ptzCameraIndex == cameraIndex
    }

    override fun onScreenRecordDurationUpdate(cameraIndex: Int, duration: Long) {
        super.onScreenRecordDurationUpdate(cameraIndex, duration)
        this.duration = duration
    }

    override fun onScreenRecordSuccess(cameraIndex: Int, file: File) {
        super.onScreenRecordSuccess(cameraIndex, file)
        if (videoPlayer == null) {
            return
        }
        if (videoPlayer?.isScreenFull() != true) {
            return
        }
        // Example: a recording of 1200 yields the short-time toast and its file is deleted. A
        // recording of 2000 reports saved or failed depending on whether the file exists.
        if (duration < 1500) {
            ToastUtils.showShort(R.string.record_short_time)
            FileUtils.delete(file)
        } else {
            if (file.exists()) {
                ToastUtils.showShort(R.string.record_save)
            } else {
                ToastUtils.showShort(R.string.alert_sound_custom_save_failed)
            }
        }
    }

    override fun onScreenRecordFailed(cameraIndex: Int) {
        super.onScreenRecordFailed(cameraIndex)
        if (videoPlayer == null) {
            return
        }
        if (videoPlayer?.isScreenFull() != true) {
            return
        }
        // Like the success path, the failure toast appears only while attached and in full screen.
        ToastUtils.showShort(R.string.alert_sound_custom_save_failed)
    }


    /**
     * 显示帧率和网速
     */
    override fun onConfigure(config: LiveNetworkShowConfigure) {
        showFrameRate = config.showFrameRate
        binding.tvFps.visibility = if (config.showFrameRate) VISIBLE else GONE
        // The network-speed label is hidden exactly when showSpeed is false.
        binding.tvNetworkSpeed.isGone = config.showSpeed.not()
    }


    /**
     * 网速
     */
    override fun onNetworkSpeed(speed: String) {
        binding.tvNetworkSpeed.text = speed
    }

    private val onGestureListener = object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            // The detector delivers the rest of a gesture only when onDown returns true, so
            // touches are claimed only while the PTZ pad is open.
            return binding.btnYun.isSelected
        }

        override fun onShowPress(e: MotionEvent) = Unit

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            videoPlayer ?: return false
            // A tap on the video while the pad is open closes it and resumes fade-out.
            if (binding.btnYun.isSelected) {
                binding.btnYun.isSelected = false
                binding.panViewContainer.visibility = GONE
                gestureVideoController?.startFadeOut()
            }
            // The flag is false by this point in both branches, so the tap is reported as not
            // consumed.
            return binding.btnYun.isSelected
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) = Unit

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }
    }

    /**
     * Declared after onGestureListener because property initializers run in declaration order and
     * the listener must already exist. Touches arrive only after construction, so onTouch always
     * finds the detector set.
     */
    private val gestureDetector = GestureDetector(context, onGestureListener)

    private fun initClicks() {
        binding.btnScreenChange.setOnClickListener {
            videoPlayer?.exitScreenFull()
        }
        binding.floatInfo.setOnClickListener {

        }
        binding.btnMute.setOnClickListener {
            // Mute toggles camera 0 only; the button's state is refreshed through onMute.
            videoPlayer?.run {
                mute(0, isMute(0).not())
            }
        }
        binding.btnScreenShot.setOnClickListener {
            onControlActionListener?.onPermissionCheck(
                "IMAGE",
                action = { isDenied ->
                    if (!isDenied) {
                        // The result comes back through onScreenShotSuccess or onScreenShotFailed.
                        videoPlayer?.screenShot(cameraIndex)
                    }
                }
            )
        }
        binding.btnScreenRecord.setOnClickListener {
            onControlActionListener?.onPermissionCheck(
                "STORAGE",
                action = { isDenied ->
                    if (!isDenied) {
                        // The button's selected state, set by onScreenRecord, decides whether this
                        // click stops or starts recording.
                        if (binding.btnScreenRecord.isSelected) {
                            videoPlayer?.stopScreenRecord(cameraIndex)
                        } else {
                            videoPlayer?.startScreenRecord(cameraIndex)
                        }
                    }
                }
            )
        }
        binding.btnYun.setOnClickListener {
            // Opening the pad stops the fade-out so the controls stay while steering; closing it
            // resumes the fade-out.
            if (it.isSelected) {
                gestureVideoController?.startFadeOut()
                binding.panViewContainer.visibility = GONE
                it.isSelected = false
            } else {
                it.isSelected = true
                binding.panViewContainer.visibility = VISIBLE
                gestureVideoController?.stopFadeOut()
            }
        }
        // 方向盘位置：1 左，2 上，3 右，5 中间，其余为下
        binding.yunPan.setOnPositionChange(object :PanView.OnPositionChangeListener{
            override fun onLongPress(position: Int) {
                // A long press on a direction starts a continuous move, which the release in
                // onClickUp ends with STOP; the centre sends nothing.
                if (5 == position) return
                ptzCameraIndex?.let { cameraIndex ->
                    (videoPlayer as? IPtzInstruction)?.move(
                        when (position) {
                            1 -> PtzInstruction.Direction.LEFT
                            2 -> PtzInstruction.Direction.UP
                            3 -> PtzInstruction.Direction.RIGHT
                            else -> PtzInstruction.Direction.DOWN
                        }, cameraIndex
                    )
                }
            }

            override fun onClickUp(position: Int, isLongPress: Boolean) {
                // A short click on the centre sends nothing.
                if (!isLongPress && 5 == position) return
                val ptzInstruction = videoPlayer as? IPtzInstruction
                ptzCameraIndex?.let { cameraIndex ->
                    if (isLongPress) {
                        ptzInstruction?.move(PtzInstruction.Direction.STOP, cameraIndex)
                    } else {
                        ptzInstruction?.move(
                            when (position) {
                                1 -> PtzInstruction.Direction.SHORT_LEFT
                                2 -> PtzInstruction.Direction.SHORT_UP
                                3 -> PtzInstruction.Direction.SHORT_RIGHT
                                else -> PtzInstruction.Direction.SHORT_DOWN
                            }, cameraIndex
                        )
                    }
                }
            }
        })
        binding.btnQuality.setOnClickListener {
            showQualityPopup()
        }
        binding.btnBack.setOnClickListener {
            videoPlayer?.exitScreenFull()
        }
        binding.btnSpeed.setOnClickListener {
            showLandSpeedDialog()
        }
    }

    private fun showLandSpeedDialog() {
        val player = videoPlayer
        // If the current camera is not playing, the player gets a ControlVideoNoPlayException and
        // no dialog opens.
        if (player != null && !player.isPlaying(cameraIndex)) {
            videoPlayer.onError(ControlVideoNoPlayException())
            return
        }
        val activity = context.appCompatActivity ?: return
        // Speed is read from and later applied to camera 0, whatever camera is selected.
        val currentSpeed = videoPlayer!!.currentSpeed(0)
        val speeds = mutableListOf(
            Speed.x1,
            Speed.x2,
            Speed.x4,
        )
        // Gives -1 when the current speed is not one of the three offered.
        val selectedIndex = speeds.indexOf(currentSpeed)
        // Choosing an option only asks the player to change speed; the button label changes later
        // through onSpeed.
        val popupView = LandSingleSelectPopup(activity).attach(
            options = speeds,
            transform = { getSpeedText(it) },
            listener = { speed, _ ->
                videoPlayer!!.setSpeed(0, speed)
            },
        ).setSelectedIndex(selectedIndex)
        // Shown as a view-mode popup on the right with a transparent backdrop, and without
        // reserving the status bar.
        XPopup.Builder(activity).hasStatusBar(false)
            .isViewMode(true)
            .shadowBgColor(Color.TRANSPARENT)
            .popupPosition(PopupPosition.Right)
            .asCustom(popupView)
            .show()
    }

    /**
     * value=1,2,4
     */
    private fun getSpeedNumberText(speed: Speed): String {
        // Any speed other than x4 or x2 maps to "1".
        return when (speed) {
            Speed.x4 -> "4"
            Speed.x2 -> "2"
            else -> "1"
        }
    }

    /**
     * value=1X,2X,4X
     */
    private fun getSpeedText(speed: Speed): String {
        // Any speed other than x4 or x2 falls back to the "1X" label.
        return when (speed) {
            Speed.x4 -> "4X"
            Speed.x2 -> "2X"
            else -> "1X"
        }
    }

    override fun onSpeed(cameraIndex: Int, speed: Speed) {
        super.onSpeed(cameraIndex, speed)
        // Only camera 0 drives the speed label, matching the camera the speed dialog controls.
        if (cameraIndex == 0) {
            binding.btnSpeedText.text = getSpeedText(speed)
        }
    }


    fun setOnToggleLayoutStateListener(listener: (LayoutStyle) -> Unit) {
        binding.btnPip.setOnClickListener {
            LogUtils.e("currentLayoutStyle >> $layoutStyle")
            // The request is the opposite of the stored style: NONE asks for PIP, and PIP asks for
            // NONE. The stored style changes only when updateScreenLayoutStyle reports back.
            listener(if (layoutStyle == LayoutStyle.NONE) LayoutStyle.PIP else LayoutStyle.NONE)
        }
    }

    override fun updateScreenLayoutStyle(style: LayoutStyle) {
        super.updateScreenLayoutStyle(style)
        // Other styles are ignored, leaving the previous PIP or NONE value and button state in
        // place.
        if (style == LayoutStyle.PIP || style == LayoutStyle.NONE) {
            layoutStyle = style
            binding.btnPip.isSelected = style == LayoutStyle.PIP
        }
    }

    override fun setGestureVideoController(controller: IChannelGestureVideoController) {
        super.setGestureVideoController(controller)
        gestureVideoController = controller
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun touchTalk(event: MotionEvent) {
        // Pressing starts talk and lifting or cancelling stops it; moves and other actions are
        // ignored.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartTalk()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                captor?.stopTalk()
            }
        }
    }

    private fun touchStartTalk() {
        // As with the click path, a stream must be playing before talk can start.
        if (!videoPlayer.isMultiPlaying()) {
            videoPlayer.onError(ControlVideoNoPlayException())
            return
        }
        onControlActionListener?.onPermissionCheck(
            "AUDIO"
        ) { isAudioHasRecord ->
            gestureVideoController?.stopFadeOut()
            // Talk starts only when the callback passes false, the same convention the other
            // permission checks use.
            if (!isAudioHasRecord) {
                ToastUtils.showShort(R.string.long_press_talk)
                captor?.startTalk()
            }
        }
    }

    override fun onScreenRecord(cameraIndex: Int, isRecording: Boolean) {
        super.onScreenRecord(cameraIndex, isRecording)
        binding.btnScreenRecord.isSelected = isRecording
    }


    private fun showQualityPopup() {
        val player = videoPlayer
        // The same playing check as the speed dialog, made against the selected camera.
        if (player != null && !player.isPlaying(cameraIndex)) {
            videoPlayer.onError(ControlVideoNoPlayException())
            return
        }
        context.appCompatActivity?.let {
            // The popup is created empty and hosted on the activity's lifecycle. Dismissing it
            // resumes the fade-out paused when the list is filled.
            qualityPopup =
                XPopup.Builder(it).isViewMode(true)
                    .borderRadius(SizeUtils.dp2px(12f).toFloat())
                    .customHostLifecycle(it.lifecycle)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                            gestureVideoController?.startFadeOut()
                        }
                    })
                    .asCustom(LandSingleSelectPopup(it)) as LandSingleSelectPopup
        }
        videoPlayer?.querySupportedResolutions(cameraIndex) {
            // When the query does not succeed, the popup is never shown.
            if (it.success) {
                gestureVideoController?.stopFadeOut()
                val currentResolution = videoPlayer!!.currentVideoResolution()
                // The index of the first resolution whose value equals the player's current one;
                // -1 when nothing matches or the data is null.
                val currentSelectedIndex =
                    it.data?.indexOfFirst { resolution -> resolution.value == currentResolution } ?: -1
                qualityPopup?.run {
                    // Options are labelled through asLabelResId. Picking one posts a
                    // SwitchResolutionsEvent with the channel index when the player is a
                    // ChannelVideoPlayerView, then asks the player to switch.
                    attach(it.data ?: listOf(), { res -> this@LandChannelControlView.context.getString(res.asLabelResId()) }) { item: LiveResolutions, _: Int ->
                        (videoPlayer as? ChannelVideoPlayerView)?.currentChannelIndex?.let { channelIndex ->
                            postEvent(SwitchResolutionsEvent(channelIndex, item))
                        }
                        // The resolution is switched on the channel whose list this is.
                        videoPlayer?.switchVideoResolution(cameraIndex, item)
                    }.setSelectedIndex(currentSelectedIndex).show()
                }
            }
        }
    }
}
