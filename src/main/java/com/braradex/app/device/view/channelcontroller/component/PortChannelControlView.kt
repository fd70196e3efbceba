/*
 * Turns taps on the portrait bar into calls on the video player and the talk captor. Screenshot,
 * recording and quality act on cameraIndex, the channel the player last reported as selected,
 * while mute and speed always act on channel 0. Player callbacks set the buttons' selected states
 * and labels, and onRenderChange switches between live buttons (talk, quality) and the playback
 * button (speed). Permission-gated actions run inside the screen's onPermissionCheck callback. The
 * layout toggle only asks the listener for a style; the button updates when
 * updateScreenLayoutStyle reports the new style back.
 */
package com.braradex.app.device.view.channelcontroller.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.braradex.app.device.databinding.LayoutChannelPortConntrolViewBinding
import com.braradex.app.device.event.SwitchResolutionsEvent
import com.braradex.app.device.popup.LandSingleSelectPopup
import com.braradex.app.device.utils.asLabelResId
import com.braradex.app.device.view.videocontroller.OnControlActionListener
import com.braradex.core.common.ktx.postEvent
import com.braradex.core.ui.ktx.appCompatActivity
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.channelplayer.player.LayoutStyle
import com.braradex.core.ui.widget.channelplayer.player.isMultiPlaying
import com.braradex.core.ui.widget.channelplayer.player.onError
import com.braradex.core.ui.widget.videoplayer.captor.ICaptorComponent
import com.braradex.core.ui.widget.videoplayer.captor.ICaptorController
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.exception.ControlVideoNoPlayException
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.lxj.xpopup.XPopup
import com.tange.core.media.source.impl.Speed
import com.tange.core.media.source.impl.live.LiveResolutions

/**
 * The portrait control bar under the player: mute, talk, screenshot, recording, quality (live)
 * or speed (playback), and the toggle between the row and the column of channels. It acts on the
 * channel chosen in the player.
 */
class PortChannelControlView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttr: Int = 0,
) : FrameLayout(context, attributeSet, styleAttr), IControlChannelComponent, ICaptorComponent {

    private val binding = LayoutChannelPortConntrolViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var videoPlayer: IVideoPlayerControl? = null
    private var captor: ICaptorController? = null
    private var onControlActionListener: OnControlActionListener? = null
    /**
     * Only EXPAND and COLLAPSE are ever stored here. The toggle uses it to pick the opposite
     * style.
     */
    private var layoutStyle = LayoutStyle.COLLAPSE
    /**
     * 0 until the player reports a selection through onCameraSelectedChange.
     */
    private var cameraIndex = 0

    init {
        binding.btnMute.setOnClickListener {
            // Always toggles channel 0, whichever channel is selected.
            videoPlayer?.run { mute(0, isMute(0).not()) }
        }
        binding.btnTalk.setOnClickListener {
            // Talk needs the player to be multi-playing; otherwise an error is reported through
            // the player and nothing starts.
            if (!videoPlayer.isMultiPlaying()) {
                videoPlayer.onError(ControlVideoNoPlayException())
                return@setOnClickListener
            }
            // The boolean passed to the callback is ignored, so talk toggles whenever the callback
            // runs.
            onControlActionListener?.onPermissionCheck("AUDIO") {
                captor?.run { if (isAudioCapturing()) stopTalk() else startTalk() }
            }
        }
        binding.btnScreenShot.setOnClickListener {
            // The screenshot is taken only when the callback passes false.
            onControlActionListener?.onPermissionCheck("IMAGE") { isDenied ->
                if (!isDenied) videoPlayer?.screenShot(cameraIndex)
            }
        }
        binding.btnScreenRecord.setOnClickListener {
            onControlActionListener?.onPermissionCheck("STORAGE") { isDenied ->
                if (!isDenied) {
                    // The button's selected state mirrors recording as reported by onScreenRecord,
                    // so it decides between stop and start.
                    if (binding.btnScreenRecord.isSelected) videoPlayer?.stopScreenRecord(cameraIndex)
                    else videoPlayer?.startScreenRecord(cameraIndex)
                }
            }
        }
        binding.btnQuality.setOnClickListener { showQualityPopup() }
        binding.btnSpeed.setOnClickListener { showSpeedPopup() }
    }

    fun setOnControlActionListener(listener: OnControlActionListener) {
        onControlActionListener = listener
    }

    /** The toggle asks for the column of channels (EXPAND) or the row (COLLAPSE). */
    fun setOnToggleLayoutStateListener(listener: (LayoutStyle) -> Unit) {
        binding.btnShowToggle.setOnClickListener {
            // The button's look does not change here; it waits for updateScreenLayoutStyle.
            listener(if (layoutStyle == LayoutStyle.EXPAND) LayoutStyle.COLLAPSE else LayoutStyle.EXPAND)
        }
    }

    override fun attach(videoPlayer: IVideoPlayerControl) {
        this.videoPlayer = videoPlayer
    }

    override fun attach(captor: ICaptorController) {
        this.captor = captor
    }

    override fun getComponentView() = this

    override fun onTalkbackStart() {
        binding.btnTalk.isSelected = true
    }

    override fun onTalkbackEnd() {
        binding.btnTalk.isSelected = false
    }

    override fun onMute(cameraIndex: Int, isMute: Boolean) {
        // Only channel 0's mute is shown, matching the channel the button controls.
        if (cameraIndex == 0) binding.btnMute.isSelected = isMute
    }

    override fun onScreenRecord(cameraIndex: Int, isRecording: Boolean) {
        // A recording report from any channel sets the button.
        binding.btnScreenRecord.isSelected = isRecording
    }

    override fun onCameraSelectedChange(cameraIndex: Int) {
        this.cameraIndex = cameraIndex
    }

    override fun onRenderChange(cameraIndex: Int, type: MediaRenderType) {
        val isLive = type == MediaRenderType.LIVE
        // Live shows talk and quality; any other render type shows speed instead.
        binding.btnTalk.isVisible = isLive
        binding.btnQuality.isVisible = isLive
        binding.btnSpeed.isVisible = !isLive
    }

    override fun onUpdateLiveResolutions(cameraIndex: Int, resolutions: LiveResolutions) {
        // Reports for channels other than the selected one are ignored.
        if (cameraIndex == this.cameraIndex) binding.btnQualityText.setText(resolutions.asLabelResId())
    }

    override fun onSpeed(cameraIndex: Int, speed: Speed) {
        // The label is the speed's value followed by X.
        binding.btnSpeedText.text = "${speed.value}X"
    }

    override fun updateScreenLayoutStyle(style: LayoutStyle) {
        // Other styles such as NONE or PIP leave the stored style and the toggle as they are.
        if (style == LayoutStyle.EXPAND || style == LayoutStyle.COLLAPSE) {
            layoutStyle = style
            binding.btnShowToggle.isSelected = style == LayoutStyle.EXPAND
        }
    }

    /** The channel's resolutions; the one chosen is switched to and saved for the channel. */
    private fun showQualityPopup() {
        val player = videoPlayer ?: return
        val activity = context.appCompatActivity ?: return
        // A channel that is not playing gets an error instead of a resolution query.
        if (!player.isPlaying(cameraIndex)) {
            player.onError(ControlVideoNoPlayException())
            return
        }
        onControlActionListener?.onShowQuality()
        // The index is captured so that a channel change during the async query cannot redirect
        // the switch.
        val index = cameraIndex
        player.querySupportedResolutions(index) { resp ->
            val list = resp.data.takeIf { resp.success } ?: return@querySupportedResolutions
            val current = player.currentVideoResolution()
            val popup = LandSingleSelectPopup(activity).attach(list, { context.getString(it.asLabelResId()) }) { item, _ ->
                postEvent(SwitchResolutionsEvent(index, item))
                player.switchVideoResolution(index, item)
            }.setSelectedIndex(list.indexOfFirst { it.value == current })
            XPopup.Builder(activity).asCustom(popup).show()
        }
    }

    private fun showSpeedPopup() {
        val player = videoPlayer ?: return
        val activity = context.appCompatActivity ?: return
        val speeds = Speed.values().toList()
        val popup = LandSingleSelectPopup(activity).attach(speeds, { "${it.value}X" }) { item, _ ->
            player.setSpeed(0, item)
        }.setSelectedIndex(speeds.indexOf(player.currentSpeed(0)))
        XPopup.Builder(activity).asCustom(popup).show()
    }
}
