/*
 * Keeps one MultiMediaPlayer per channel index and builds them in prepare. Each player comes from
 * the subclass's createMultiMediaPlayer and gets a DeviceMediaRender over its new source, all for
 * the same facade. Stop and connection-status updates go to every player, while play, resume,
 * pause, seek and the resolution calls are no-ops here for subclasses to override. Players report
 * back through onFirstFrame with their channel index, and subclasses call sendOnPlaying, which
 * moves onPlaying onto the main thread. prepare must run before facade is read.
 */
package com.braradex.core.ui.widget.channelplayer.render

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.util.Consumer
import com.braradex.core.ui.widget.videoplayer.controller.IVideoComponentController
import com.tange.core.data.structure.Resp
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.device.facade.Status
import com.tange.core.media.render.DeviceMediaRender
import com.tange.core.media.source.impl.live.LiveResolutions

/** One kind of video (live, cloud or card) for every channel of a camera: a player per channel. */
abstract class BaseChannelMediaRender(val context: Context, val component: IVideoComponentController) {

    /**
     * Reading this before prepare has run throws UninitializedPropertyAccessException.
     */
    lateinit var facade: DeviceFacade
        private set

    /**
     * Keyed by camera index; the linked map iterates in insertion order, so loops over values
     * visit channel 0 first.
     */
    val channelDeviceMediaRender = linkedMapOf<Int, MultiMediaPlayer<*>>()

    /** Told when a channel plays, and of each channel's first frame. */
    internal var onPlaying: (() -> Unit)? = null
    internal var onFirstFrame: ((Int) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun createMultiMediaPlayer(cameraIndex: Int): MultiMediaPlayer<*>

    /** Makes the players of [channelCount] channels of the camera behind [facade]. */
    fun prepare(facade: DeviceFacade, channelCount: Int) {
        this.facade = facade
        for (i in 0 until channelCount) {
            val player = createMultiMediaPlayer(i)
            // onFirstFrame is read when the event fires, so a listener set after prepare still
            // gets every channel's first frame.
            player._observeFirstFrameRendered.listener = { onFirstFrame?.invoke(it) }
            // The render is built from the source that the player has just created for this
            // facade.
            player.prepare(facade) { DeviceMediaRender(context, it) }
            channelDeviceMediaRender[i] = player
        }
    }

    fun sendOnPlaying() {
        runOnMainThread { onPlaying?.invoke() }
    }

    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block runs at once, synchronously; from any other thread it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /**
     * Gives false for an index with no player as well as for a stopped one.
     */
    fun isPlaying(cameraIndex: Int): Boolean = channelDeviceMediaRender[cameraIndex]?.isPlaying == true

    fun isAnyPlaying(): Boolean = channelDeviceMediaRender.values.any { it.isPlaying }

    open fun play() {}

    open fun stop() {
        channelDeviceMediaRender.values.forEach { it.reset() }
    }

    open fun resume() {}

    open fun pause() {}

    open fun seekTo(time: Long) {}

    fun onUpdateConnectStatus(status: Status) {
        channelDeviceMediaRender.values.forEach { it.onUpdateConnectStatus(status) }
    }

    open fun querySupportedResolutions(cameraIndex: Int, callback: Consumer<Resp<List<LiveResolutions>>>) {
        // By default it answers at once with a failed Resp and code -1, so callers are not left
        // waiting.
        callback.accept(Resp(false, -1, "no resolutions"))
    }

    open fun currentVideoResolution(cameraIndex: Int): Int = -1

    open fun switchVideoResolution(cameraIndex: Int, resolution: LiveResolutions) {}

    open fun queryCurrentVideoResolutions(cameraIndex: Int, callback: (List<LiveResolutions>) -> Unit) {}
}
