/*
 * Plays live video from a multi-channel device by building one player per camera index, each with
 * a ChannelDeviceLiveMediaSource that reports frame rate and bitrate to the component on the main
 * thread. play and stop, and resume and pause which call them, first defer to the base class and
 * then switch frame production on or off for every source in channelDeviceMediaRender. Resolution
 * queries and switches look up a camera's source by index and do nothing if it is missing or of
 * another type. Pan-tilt calls share one PtzInstruction that is made from facade only once a
 * player has been built, so earlier PTZ calls are dropped or answered with a failing Resp.
 */
package com.braradex.core.ui.widget.channelplayer.render

import android.content.Context
import androidx.core.util.Consumer
import com.blankj.utilcode.util.LogUtils
import com.braradex.core.ui.widget.videoplayer.controller.IPtzInstruction
import com.braradex.core.ui.widget.videoplayer.controller.IVideoComponentController
import com.tange.core.data.structure.Resp
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.device.facade.Status
import com.tange.core.media.render.DeviceMediaRender
import com.tange.core.media.source.impl.live.ChannelDeviceLiveMediaSource
import com.tange.core.media.source.impl.live.LiveResolutions
import com.tange.core.universal.instructions.Coordinate
import com.tange.core.universal.instructions.PtzInstruction
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean

class ChannelLiveMediaRender(context: Context, component: IVideoComponentController) :
    BaseChannelMediaRender(context, component), IPtzInstruction {
    init {
        LogUtils.e("创建[ChannelLiveMediaRender]")
    }

    private var lastDelayUpdate: Long = 0

    // Guards against overlapping turnTo requests
    private val isTurnTo = AtomicBoolean(false)

    override fun setPtzCameraIndex(index: Int) {
        LogUtils.e("setPtzCameraIndex = $index")
    }

    /**
     * cameraIndex, 相机对应的通道索引
     */
    override fun createMultiMediaPlayer(cameraIndex: Int): MultiMediaPlayer<*> {
        // One PtzInstruction serves every camera; it is made on the first player build and reused
        // afterwards.
        if (ptzInstruction == null) {
            ptzInstruction = PtzInstruction(facade)
        }
        return object : MultiMediaPlayer<ChannelDeviceLiveMediaSource>(cameraIndex) {

            override fun createMediaSource(facade: DeviceFacade): ChannelDeviceLiveMediaSource {
                val source = ChannelDeviceLiveMediaSource(facade)
                // Camera 0 keeps the source's default transport channel, while every other index
                // is offset, so camera 2 uses channel 7.
                if (cameraIndex != 0) {
                    source.setVideoTransportChannel(cameraIndex + 5)
                }
                source.setCameraIndex(cameraIndex)
                // Each frame-rate report marks the player as playing and fires the first-frame
                // observer while isRendered is still false. It then hides loading on the main
                // thread, so a rate of 24.5 is shown as "24.50fps".
                source.setOnFrameRate {
                    val format = DecimalFormat("0.00")
                    sendOnPlaying()
                    isPlaying = true
                    if (!isRendered) {
                        _observeFirstFrameRendered.onChanged()
                    }
                    runOnMainThread {
                        component.onHideLoading()
                        component.onFrameRate(cameraIndex, format.format(it) + "fps")
                    }
                }
                // A bitrate of 128 is formatted as "128.00KB/s" for this camera.
                source.setOnBitrate {
                    val format = DecimalFormat("0.00")
                    runOnMainThread {
                        component.onBitrate(cameraIndex, format.format(it) + "KB/s")
                    }
                }
                // The player keeps the source so play, stop and the resolution methods can reach
                // it later.
                this.source = source
                return source
            }

            override fun configureRender(render: DeviceMediaRender) {
                super.configureRender(render)
                // Only camera 0 gets audio enabled and left unmuted; every other camera is muted.
                this.enableAudio(cameraIndex == 0)
                render.mute(cameraIndex != 0)
            }

            override fun onUpdateConnectStatus(status: Status) {
                super.onUpdateConnectStatus(status)
                // Any status other than SUCCESS clears the player's isPlaying flag, and only the
                // next frame-rate report sets it again.
                if (status != Status.SUCCESS) {
                    this.isPlaying = false
                }
            }
        }
    }

    private var ptzInstruction: PtzInstruction? = null

    override fun play() {
        super.play()
        // 启动媒体源
        channelDeviceMediaRender.forEach { (_, player) ->
            player.source?.enableProduce(true)
        }

    }


    override fun stop() {
        super.stop()
        channelDeviceMediaRender.forEach { (_, player) ->
            player.source?.enableProduce(false)
        }
        LogUtils.e("[${this::class.java.simpleName}] stop")
    }

    override fun resume() {
        play()
    }

    override fun pause() {
        stop()
    }

    override fun querySupportedResolutions(
        cameraIndex: Int,
        callback: Consumer<Resp<List<LiveResolutions>>>
    ) {
        // If the camera is not playing, the callback is never invoked, so callers must not wait on
        // it.
        if (!isPlaying(cameraIndex)) {
            return
        }
        val player = channelDeviceMediaRender[cameraIndex]
        (player?.source as? ChannelDeviceLiveMediaSource)?.querySupportedResolutions {
            runOnMainThread {
                callback.accept(it)
            }
        }
    }

    override fun currentVideoResolution(cameraIndex: Int): Int {
        val player = channelDeviceMediaRender[cameraIndex]
        // Returns -1 when there is no player or the source is not a live channel source.
        return (player?.source as? ChannelDeviceLiveMediaSource)?.currentVideoResolution() ?: -1
    }

    override fun switchVideoResolution(cameraIndex: Int, resolution: LiveResolutions) {
        LogUtils.e("[switchVideoResolution] cameraIndex = $cameraIndex")
        val player = channelDeviceMediaRender[cameraIndex]
        (player?.source as? ChannelDeviceLiveMediaSource)?.let {
            it.switchVideoResolution(resolution)
            // The component is told about the new resolution straight after the request, with no
            // result checked.
            component.onUpdateLiveResolutions(cameraIndex, resolution)
        }
    }

    override fun queryCurrentVideoResolutions(cameraIndex: Int, callback: (List<LiveResolutions>) -> Unit) {
        // This runs only on a successful Resp with data. The entry whose value equals the current
        // resolution (for example 2) is pushed to the component, and the whole list always goes to
        // the callback, even when nothing matches.
        querySupportedResolutions(cameraIndex) {
            if (it.success) {
                val current = currentVideoResolution(cameraIndex)
                it.data?.let { data ->
                    data.firstOrNull { it.value == current }?.apply {
                        component.onUpdateLiveResolutions(cameraIndex, this)
                    }
                    callback.invoke(data)
                }
            }
        }
    }

    /**
     * These PTZ results are only logged and are never passed back to the caller.
     */
    override fun turnTo(index: Int?, coordinate: Coordinate?) {
        ptzInstruction?.turnTo(index, coordinate) {
            LogUtils.e("ptzInstruction turnTo result :: ${it.success}")
        }
    }

    override fun turnTo(x: Float, y: Float) {
        super.turnTo(x, y)
        // Only one coordinate turn can be in flight at a time; calls that arrive while the flag is
        // set are dropped, not queued. The flag is cleared in the completion callback, or right
        // away when there is no PtzInstruction.
        if (isTurnTo.compareAndSet(false, true)) {
            if (ptzInstruction != null) {
                ptzInstruction!!.turnTo(Coordinate(x, y, 0.0f)) {
                    isTurnTo.set(false)
                }
            } else {
                isTurnTo.set(false)
            }
        }
    }

    override fun move(cmd: PtzInstruction.Direction, cameraIndex: Int) {
        ptzInstruction?.move(cmd, cameraIndex) {
            LogUtils.e("ptzInstruction move result :: ${it.success}")
        }
    }

    override fun ptzCurrent(callback: Consumer<Resp<PtzInstruction.PtzPosition>>) {
        // Without a PtzInstruction, the caller still gets a failing Resp with code -99.
        ptzInstruction?.current(callback) ?: callback.accept(Resp(false, -99, "ptzInstruction unInit"))
    }
}
