package com.braradex.core.ui.widget.videoplayer.controller

import com.tange.core.media.source.impl.live.LiveResolutions

/** What renders and pages tell the controller over the video: loading, errors and the stream's figures. */
interface IVideoComponentController {
    fun onShowLoading()

    fun onHideLoading()

    fun onError(e: Exception)

    fun onFrameRate(cameraIndex: Int, text: String)

    fun onBitrate(cameraIndex: Int, text: String)

    fun onUpdateLiveResolutions(cameraIndex: Int, resolutions: LiveResolutions)
}
