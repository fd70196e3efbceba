package com.braradex.core.ui.widget.channelplayer.controller

import com.braradex.core.ui.widget.videoplayer.controller.IVideoComponentController
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl

/**
 * The controller over the multi-channel video: it shows and fades the controls on taps, shows
 * loading and errors, and hands the player's news to each of its components.
 */
interface IChannelGestureVideoController : IVideoComponentController {
    fun startFadeOut()

    fun stopFadeOut()

    /** The player the controller and its components act on. */
    fun setVideoPlayer(player: IVideoPlayerControl)

    /** Runs [block] for each component, in the order they were added. */
    fun forEachComponent(block: (IControlChannelComponent) -> Unit)
}
