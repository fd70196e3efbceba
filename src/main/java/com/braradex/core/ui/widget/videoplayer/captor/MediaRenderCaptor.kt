package com.braradex.core.ui.widget.videoplayer.captor

import android.content.Context
import com.braradex.core.ui.widget.channelplayer.controller.IChannelGestureVideoController
import com.braradex.core.ui.widget.channelplayer.player.ChannelVideoPlayerView
import com.tange.ai.iot.core.media.capture.video.CodecType
import com.tange.core.device.facade.DeviceFacade

/**
 * Talking back to the camera of [player]. Capturing the phone's microphone is the device's part,
 * which this host has not: talking here is a state the controls show. Without echo cancellation
 * ([supportAEC] false) the camera's sound is muted while talking.
 */
class MediaRenderCaptor(
    private val context: Context,
    private val facade: DeviceFacade,
    private val player: ChannelVideoPlayerView,
    val supportAEC: Boolean,
    val width: Int,
    val height: Int,
    val codecType: CodecType?,
) : ICaptorController {

    private var controller: IChannelGestureVideoController? = null
    private var capturing = false
    private var mutedBefore = false

    fun setComponentController(controller: IChannelGestureVideoController) {
        this.controller = controller
    }

    override fun isAudioCapturing(): Boolean = capturing

    override fun startTalk() {
        if (capturing || !facade.connected()) return
        capturing = true
        if (!supportAEC) {
            mutedBefore = player.isMute(0)
            player.mute(0, true)
        }
        controller?.forEachComponent { (it as? ICaptorComponent)?.onTalkbackStart() }
    }

    override fun stopTalk() {
        if (!capturing) return
        capturing = false
        if (!supportAEC) player.mute(0, mutedBefore)
        controller?.forEachComponent { (it as? ICaptorComponent)?.onTalkbackEnd() }
    }
}
