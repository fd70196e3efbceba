/*
 * Stacks fixed overlays above a layer that holds the views of added components. Added last, the
 * replay bar draws on top, with the error, loading and title layers below it. Components are kept
 * in insertion order and are attached to the video player whichever of setVideoPlayer and
 * addControlComponent comes first. Player callbacks such as frame rate, resolution, live status
 * and layout style fan out to every component. Tapping starts a fade cycle: the controls show, and
 * after five seconds without another call they hide through the components' own visibility
 * handling.
 */
package com.braradex.app.device.view.channelcontroller

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.braradex.app.device.R
import com.braradex.app.device.view.channelcontroller.component.InnerPortChannelControlView
import com.braradex.core.common.utils.LiveNetworkShowConfigure
import com.braradex.core.ui.widget.channelplayer.controller.IChannelGestureVideoController
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.channelplayer.player.LayoutStyle
import com.braradex.core.ui.widget.videoplayer.captor.ICaptorComponent
import com.braradex.core.ui.widget.videoplayer.captor.MediaRenderCaptor
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.exception.DeviceCloseException
import com.braradex.core.ui.widget.videoplayer.exception.DeviceOfflineException
import com.hjq.bar.TitleBar
import com.tange.core.media.source.impl.live.LiveResolutions

/**
 * The multi-channel player's controller, laid over the video: the title bar, the components the
 * screen adds (their views over the video, each told what the player does), loading, errors with
 * "turn on" for a switched-off camera, the replay bar and the live status figures. A tap shows the
 * controls; they fade out after [FADE_OUT_MS].
 */
class ChannelVideoController(context: Context) : FrameLayout(context), IChannelGestureVideoController,
    OnLiveStatusBarConfigure {

    /**
     * Callbacks reach components in the order they were added.
     */
    private val components = mutableListOf<IControlChannelComponent>()
    /**
     * Added first in init, so component views lie under the title bar and every status overlay.
     */
    private val componentLayer = FrameLayout(context)
    /**
     * Null until setVideoPlayer runs; components added before then are attached at that point.
     */
    private var videoPlayer: IVideoPlayerControl? = null

    val titleBar = TitleBar(context, null).apply {
        // Semi-transparent black behind the title bar.
        setBackgroundColor(0x66000000)
        rightView.setText(R.string.action_settings)
    }

    private val loadingView = LinearLayout(context).apply {
        id = R.id.loading
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
        addView(label(R.string.camera_player_loading))
        visibility = GONE
    }

    /**
     * Created without text; onError fills it in.
     */
    private val errorText = label(0).apply { id = R.id.tv_offline }
    private val openButton = Button(context).apply {
        id = R.id.btn_open
        setText(R.string.device_turn_on)
        visibility = GONE
    }
    private val errorView = LinearLayout(context).apply {
        id = R.id.ll_device_close_state
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(0xCC000000.toInt())
        // Being clickable, the overlay keeps taps from reaching the views beneath it.
        isClickable = true
        addView(errorText)
        addView(openButton)
        visibility = GONE
    }

    private val replayBar = label(R.string.device_playback).apply {
        id = R.id.btn_playback
        setBackgroundColor(0xCC000000.toInt())
        setPadding(0, 24, 0, 24)
        visibility = GONE
    }

    private val showAnim = AlphaAnimation(0f, 1f).apply { duration = 300 }
    private val hideAnim = AlphaAnimation(1f, 0f).apply { duration = 300 }
    /**
     * A single Runnable instance lets removeCallbacks cancel the pending hide.
     */
    private val fadeOut = Runnable { setControlsVisible(false) }

    init {
        addView(componentLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(replayBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun label(text: Int) = TextView(context).apply {
        // Resource id 0 means no text is set.
        if (text != 0) setText(text)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    override fun setVideoPlayer(player: IVideoPlayerControl) {
        videoPlayer = player
        components.forEach { it.attach(player) }
    }

    override fun forEachComponent(block: (IControlChannelComponent) -> Unit) {
        // Iterating over a copy lets a block add components without modifying the list it is
        // walking.
        components.toList().forEach(block)
    }

    /** The port overlay: frame rate, network speed, screenshot preview and recording results. */
    fun addDefaultControlComponent() {
        addControlComponent(InnerPortChannelControlView(context))
    }

    /** Adds [component]; its view goes over the video when [showView] is true and it has one. */
    fun addControlComponent(component: IControlChannelComponent, showView: Boolean = true) {
        components.add(component)
        // With a player already present, the new component is attached now; otherwise
        // setVideoPlayer attaches it later.
        videoPlayer?.let(component::attach)
        component.setGestureVideoController(this)
        // A component whose getComponentView returns null is still kept and called back, just not
        // shown.
        if (showView) component.getComponentView()?.let {
            componentLayer.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /** Talking back: the components that show it get the captor. */
    fun setCaptorController(captor: MediaRenderCaptor) {
        // Only components already added and implementing ICaptorComponent get the captor; ones
        // added afterwards do not.
        components.filterIsInstance<ICaptorComponent>().forEach {
            it.attach(captor)
            it.setSupportAEC(captor.supportAEC)
        }
    }

    fun setOnOpenDeviceListener(listener: () -> Unit) {
        // Each call replaces the earlier listener. The error is hidden before the listener runs.
        openButton.setOnClickListener {
            hideError()
            listener()
        }
    }

    fun updateScreenLayoutStyle(style: LayoutStyle) {
        // The title bar is hidden for NONE and PIP and shown for every other style.
        titleBar.visibility = if (style == LayoutStyle.NONE || style == LayoutStyle.PIP) GONE else VISIBLE
        forEachComponent { it.updateScreenLayoutStyle(style) }
    }

    /** A bar at the bottom; a tap on it hides it and runs [onReplay]. */
    fun showReplayBottom(onReplay: () -> Unit) {
        replayBar.visibility = VISIBLE
        // Each call replaces the previous replay action.
        replayBar.setOnClickListener {
            replayBar.visibility = GONE
            onReplay()
        }
    }

    override fun onShowLoading() {
        // While an error is showing, loading is not shown over it, so the error stays readable.
        if (errorView.visibility != VISIBLE) loadingView.visibility = VISIBLE
    }

    /** Frames arrive (live or playback): neither loading nor an earlier error shows any more. */
    override fun onHideLoading() {
        loadingView.visibility = GONE
        hideError()
    }

    /** Shows [e] over the video: offline and switched off by name, others by their message. */
    override fun onError(e: Exception) {
        loadingView.visibility = GONE
        // A null message falls back to the generic connection error text.
        when (e) {
            is DeviceOfflineException -> errorText.setText(R.string.camera_offline)
            is DeviceCloseException -> errorText.setText(R.string.device_close)
            else -> errorText.text = e.message ?: context.getString(R.string.live_connection_error)
        }
        // The turn-on button appears only for a switched-off camera.
        openButton.visibility = if (e is DeviceCloseException) VISIBLE else GONE
        errorView.visibility = VISIBLE
    }

    private fun hideError() {
        errorView.visibility = GONE
    }

    override fun onFrameRate(cameraIndex: Int, text: String) {
        // An arriving frame rate means video is flowing, so any error overlay is hidden.
        hideError()
        forEachComponent { it.onFrameRate(cameraIndex, text) }
    }

    override fun onBitrate(cameraIndex: Int, text: String) {}

    override fun onUpdateLiveResolutions(cameraIndex: Int, resolutions: LiveResolutions) {
        forEachComponent { it.onUpdateLiveResolutions(cameraIndex, resolutions) }
    }

    override fun onConfigure(config: LiveNetworkShowConfigure) {
        // Only components that also implement OnLiveStatusBarConfigure get the configuration.
        forEachComponent { (it as? OnLiveStatusBarConfigure)?.onConfigure(config) }
    }

    override fun onNetworkSpeed(speed: String) {
        forEachComponent { (it as? OnLiveStatusBarConfigure)?.onNetworkSpeed(speed) }
    }

    override fun startFadeOut() {
        // Each call shows the controls and restarts the timer. Taps at 0 s and 3 s hide them at 8
        // s, not 5 s.
        setControlsVisible(true)
        removeCallbacks(fadeOut)
        postDelayed(fadeOut, FADE_OUT_MS)
    }

    override fun stopFadeOut() {
        // Cancels the pending hide, leaving the controls in their current state.
        removeCallbacks(fadeOut)
    }

    private fun setControlsVisible(visible: Boolean) {
        // Showing and hiding are left to each component, using the shared 300 ms fade animations.
        forEachComponent { it.onVisibilityChanged(visible, if (visible) showAnim else hideAnim) }
    }

    companion object {
        private const val FADE_OUT_MS = 5000L
    }
}
