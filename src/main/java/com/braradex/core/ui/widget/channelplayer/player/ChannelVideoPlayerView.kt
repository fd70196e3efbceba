/*
 * Hosts several camera channels in one view. initDeviceFacade builds a cell and thumbnail per
 * channel, setVideoController lays the controller over them, and createRender makes one render per
 * MediaRenderType whose players attach to the cells. Only the render under renderType is attached
 * and driven; play, stop, seekTo and the recording calls act on it, while wantPlay remembers a
 * pending play until the device connects. Player events and user actions reach the controller's
 * components through dispatch. Calls must go initDeviceFacade, then setVideoController, then
 * createRender, since createRender requires both.
 */
package com.braradex.core.ui.widget.channelplayer.player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.util.Consumer
import coil.load
import com.braradex.core.ui.widget.channelplayer.controller.IChannelGestureVideoController
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.channelplayer.render.BaseChannelMediaRender
import com.braradex.core.ui.widget.channelplayer.render.ChannelLiveMediaRender
import com.braradex.core.ui.widget.channelplayer.render.ChannelPlaybackMediaRender
import com.braradex.core.ui.widget.videoplayer.controller.IPtzInstruction
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.tange.core.data.structure.Resp
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.device.facade.Status
import com.tange.core.media.source.impl.Speed
import com.tange.core.media.source.impl.live.LiveResolutions
import com.tange.core.universal.instructions.Coordinate
import com.tange.core.universal.instructions.PtzInstruction
import java.io.File
import java.io.FileOutputStream

/**
 * The multi-channel player: one render per kind of video (live, cloud, card), each with a player
 * per channel; the channels laid out by [LayoutStyle], the controller laid over them.
 */
class ChannelVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttr: Int = 0,
) : FrameLayout(context, attributeSet, styleAttr), IVideoPlayerControl, IPtzInstruction {

    /**
     * Lays the cells out in a row or a column depending on the layout style; each cell holds its
     * channel's thumbnail and, once attached, its render's video.
     */
    private val cellsLayout = LinearLayout(context)
    private val cells = mutableListOf<FrameLayout>()
    private val thumbnails = mutableListOf<ImageView>()
    /**
     * One render per type; a second createRender for a type replaces the map entry.
     */
    private val renders = linkedMapOf<MediaRenderType, BaseChannelMediaRender>()

    private var facade: DeviceFacade? = null
    private var channelCount = 1
    private var controller: IChannelGestureVideoController? = null
    private var renderType = MediaRenderType.LIVE
    private var layoutStyle = LayoutStyle.COLLAPSE
    /**
     * The layout style to restore when leaving full screen.
     */
    private var styleBeforeFull = LayoutStyle.COLLAPSE
    private var screenFull = false
    /**
     * Set by play and seekTo, cleared by stop; a connection or a switch starts playing only while
     * it is set.
     */
    private var wantPlay = false

    private var onFirstFrameRendered: ((Int) -> Unit)? = null
    private var onLayoutStyleChange: ((LayoutStyle) -> Unit)? = null
    private var onScreenChange: ((Boolean) -> Unit)? = null

    /** The channel chosen by a tap: the one the controls act on. */
    var currentChannelIndex = 0
        private set

    /** The channel whose camera turns (PTZ); null until the camera's attributes tell it. */
    var ptzCameraIndex: Int? = null
        set(value) {
            field = value
            // A null index is stored but not passed on to the live render or the components.
            value ?: return
            (renders[MediaRenderType.LIVE] as? IPtzInstruction)?.setPtzCameraIndex(value)
            dispatch { it.setPtzCameraIndex(value) }
        }

    private var recordingIndex: Int? = null
    private var recordStart = 0L
    /**
     * While a recording runs, sends components the elapsed uptime every tick; it stops itself once
     * recordingIndex is null, and stopRecording also removes it.
     */
    private val recordTicker = object : Runnable {
        override fun run() {
            val index = recordingIndex ?: return
            dispatch { it.onScreenRecordDurationUpdate(index, SystemClock.uptimeMillis() - recordStart) }
            postDelayed(this, RECORD_TICK_MS)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(cellsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun initDeviceFacade(facade: DeviceFacade, channelCount: Int) {
        this.facade = facade
        // At least one channel; for example, 0 becomes 1.
        this.channelCount = channelCount.coerceAtLeast(1)
        for (i in 0 until this.channelCount) {
            // Each cell's click selects its own channel index i.
            val cell = FrameLayout(context).apply { setOnClickListener { onCellClick(i) } }
            val thumbnail = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            cell.addView(thumbnail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            cells.add(cell)
            thumbnails.add(thumbnail)
            cellsLayout.addView(cell)
        }
        applyLayoutStyle()
    }

    /** The controller goes over the channels and its components learn of this player. */
    fun setVideoController(controller: IChannelGestureVideoController) {
        this.controller = controller
        controller.setVideoPlayer(this)
        if (controller is View) addView(controller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Makes the render of [type] with a player per channel. */
    fun createRender(type: MediaRenderType) {
        // Throws IllegalArgumentException when no controller has been set; each render is built
        // with it.
        val controller = requireNotNull(controller) { "setVideoController first" }
        val render = if (type == MediaRenderType.LIVE) {
            ChannelLiveMediaRender(context, controller)
        } else {
            ChannelPlaybackMediaRender(context, controller, type).apply {
                onProgress = { index, time, start -> dispatch { it.onPlaybackProgress(index, time, start) } }
            }
        }
        // Reports the chosen channel to components, not necessarily the one that started playing.
        render.onPlaying = { dispatch { it.onPlaying(currentChannelIndex) } }
        // Frames from a render that is not shown are ignored, so a background render cannot hide
        // the thumbnails.
        render.onFirstFrame = { index ->
            if (renders[renderType] === render) {
                thumbnails.getOrNull(index)?.visibility = GONE
                onFirstFrameRendered?.invoke(index)
                dispatch { it.onFirstFrameRendered(index) }
            }
        }
        // Throws when initDeviceFacade has not run.
        render.prepare(requireNotNull(facade) { "initDeviceFacade first" }, channelCount)
        renders[type] = render
        // Only the shown type is attached to the cells now; the others are attached by switch.
        if (type == renderType) attachRender(render)
    }

    /** Shows the render of [type] in place of the one shown; it plays when playing is on. */
    fun switch(type: MediaRenderType) {
        val render = renders[type] ?: return
        if (type != renderType) {
            // Any screen recording ends and the old render stops before the new one takes the
            // cells.
            stopRecording()
            renders[renderType]?.stop()
            renderType = type
            attachRender(render)
            if (wantPlay && connected()) render.play()
        }
        // Components hear the type even when it was already shown.
        dispatch { it.onRenderChange(currentChannelIndex, type) }
    }

    private fun attachRender(render: BaseChannelMediaRender) {
        render.channelDeviceMediaRender.forEach { (index, player) ->
            cells.getOrNull(index)?.let { cell -> player.render?.attach(cell) }
            // The thumbnail shows again over the new video until its first frame hides it;
            // bringToFront keeps it above the render's view in the cell.
            thumbnails.getOrNull(index)?.let { it.visibility = VISIBLE; it.bringToFront() }
        }
    }

    override fun currentRenderType(): MediaRenderType = renderType

    private fun currentRender(): BaseChannelMediaRender? = renders[renderType]

    private fun liveRender(): ChannelLiveMediaRender? = renders[MediaRenderType.LIVE] as? ChannelLiveMediaRender

    fun setObserveFirstFrameRendered(observer: (channelIndex: Int) -> Unit) {
        onFirstFrameRendered = observer
    }

    fun setOnLayoutStyleChange(listener: (LayoutStyle) -> Unit) {
        onLayoutStyleChange = listener
    }

    fun setOnScreenChangeListener(listener: (Boolean) -> Unit) {
        onScreenChange = listener
    }

    fun connected(): Boolean = facade?.connected() == true

    fun connect() {
        controller?.onShowLoading()
        facade?.connect()
    }

    /** A change of the connection: playing starts once connected. */
    fun onUpdateConnectStatus(status: Status) {
        renders.values.forEach { it.onUpdateConnectStatus(status) }
        // Plays only the shown render, and only if play was asked for earlier.
        if (status == Status.SUCCESS && wantPlay) currentRender()?.play()
    }

    override fun play() {
        wantPlay = true
        // Without a connection it only shows loading; onUpdateConnectStatus starts playing later.
        if (connected()) currentRender()?.play() else controller?.onShowLoading()
    }

    override fun stop() {
        wantPlay = false
        stopRecording()
        currentRender()?.stop()
        // After stopping, thumbnails cover every cell again.
        thumbnails.forEach { it.visibility = VISIBLE }
    }

    override fun seekTo(time: Long) {
        wantPlay = true
        currentRender()?.seekTo(time)
    }

    override fun isPlaying(cameraIndex: Int): Boolean = currentRender()?.isPlaying(cameraIndex) == true

    /** Whether any channel of the render shown plays. */
    fun isAnyPlaying(): Boolean = currentRender()?.isAnyPlaying() == true

    private fun onCellClick(index: Int) {
        // Tapping the cell already chosen only restarts the controls' fade.
        if (index != currentChannelIndex) {
            currentChannelIndex = index
            applyLayoutStyle()
            dispatch { it.onCameraSelectedChange(index) }
        }
        controller?.stopFadeOut()
        controller?.startFadeOut()
    }

    fun updateLayoutStyle(style: LayoutStyle) {
        layoutStyle = style
        applyLayoutStyle()
        onLayoutStyleChange?.invoke(style)
    }

    private fun applyLayoutStyle() {
        // Example: at density 2, COLLAPSE cells are 120 × 2 = 240 px tall and EXPAND cells 200 × 2
        // = 400 px.
        val cellHeight = resources.displayMetrics.density.let { (if (layoutStyle == LayoutStyle.EXPAND) 200 else 120) * it }.toInt()
        cellsLayout.orientation = if (layoutStyle == LayoutStyle.EXPAND) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        cellsLayout.layoutParams = cellsLayout.layoutParams.apply {
            // NONE and PIP fill the view's height; EXPAND and COLLAPSE wrap the cells.
            height = if (layoutStyle == LayoutStyle.NONE || layoutStyle == LayoutStyle.PIP) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        }
        cells.forEachIndexed { index, cell ->
            val current = index == currentChannelIndex
            // NONE shows only the chosen channel.
            cell.visibility = if (layoutStyle == LayoutStyle.NONE && !current) GONE else VISIBLE
            cell.layoutParams = when (layoutStyle) {
                LayoutStyle.EXPAND -> LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, cellHeight)
                LayoutStyle.COLLAPSE -> LinearLayout.LayoutParams(0, cellHeight, 1f)
                // PIP divides the width by weight, 3 for the chosen channel and 1 for each other;
                // with three channels the chosen one gets 3/5.
                LayoutStyle.PIP -> LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, if (current) 3f else 1f)
                LayoutStyle.NONE -> LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            // A white frame marks the chosen cell only when there is more than one cell.
            cell.foreground = if (current && cells.size > 1) selectedFrame() else null
        }
    }

    override fun enterScreenFull() {
        // Returns early so a second call cannot overwrite styleBeforeFull with NONE.
        if (screenFull) return
        screenFull = true
        styleBeforeFull = layoutStyle
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        updateLayoutStyle(LayoutStyle.NONE)
        onScreenChange?.invoke(true)
        dispatch { it.onScreenChange(true) }
    }

    override fun exitScreenFull() {
        if (!screenFull) return
        screenFull = false
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        updateLayoutStyle(styleBeforeFull)
        onScreenChange?.invoke(false)
        dispatch { it.onScreenChange(false) }
    }

    override fun isScreenFull(): Boolean = screenFull

    /** Mutes or unmutes a channel of the render shown; only a channel with sound can be unmuted. */
    override fun mute(channel: Int, mute: Boolean) {
        // Applies to that channel in every render, so the state carries over a switch; components
        // are told even when no render has the channel.
        renders.values.forEach { it.channelDeviceMediaRender[channel]?.mute(mute) }
        dispatch { it.onMute(channel, mute) }
    }

    /**
     * No render or no player for the channel counts as muted.
     */
    override fun isMute(channel: Int): Boolean = currentRender()?.channelDeviceMediaRender?.get(channel)?.isMute() ?: true

    private fun frame(cameraIndex: Int): Bitmap? =
        currentRender()?.channelDeviceMediaRender?.get(cameraIndex)?.render?.screenshot()

    /** Saves the channel's current frame as a picture file. */
    override fun screenShot(cameraIndex: Int) {
        val bitmap = frame(cameraIndex)
        val file = mediaFile(cameraIndex, Environment.DIRECTORY_PICTURES, "jpg")
        // Saved as JPEG at quality 90. A null frame, a thrown error, or compress returning false
        // all report failure.
        val saved = bitmap != null && runCatching {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.getOrDefault(false)
        if (saved) dispatch { it.onScreenShotSuccess(cameraIndex, file) } else dispatch { it.onScreenShotFailed(cameraIndex) }
    }

    /** Records the channel's frames into a file until [stopScreenRecord]; one recording at a time. */
    override fun startScreenRecord(cameraIndex: Int) {
        // Only one recording at a time; a second start is ignored without any callback.
        if (recordingIndex != null) return
        val render = currentRender()?.channelDeviceMediaRender?.get(cameraIndex)?.render
        // Fails when the channel has no player, is not playing, or its render refuses the file.
        if (render == null || !isPlaying(cameraIndex) ||
            !render.startRecord(mediaFile(cameraIndex, Environment.DIRECTORY_MOVIES, "mjpeg"))
        ) {
            dispatch { it.onScreenRecordFailed(cameraIndex) }
            return
        }
        recordingIndex = cameraIndex
        recordStart = SystemClock.uptimeMillis()
        dispatch { it.onScreenRecord(cameraIndex, true) }
        postDelayed(recordTicker, RECORD_TICK_MS)
    }

    override fun stopScreenRecord(cameraIndex: Int) {
        // Stopping a channel other than the one recording does nothing.
        if (recordingIndex == cameraIndex) stopRecording()
    }

    private fun stopRecording() {
        // Cleared first, so the ticker stops and a repeated call returns here.
        val index = recordingIndex ?: return
        recordingIndex = null
        removeCallbacks(recordTicker)
        // Takes the first render whose player for this channel is recording, and stops it to get
        // its file.
        val file = renders.values.firstNotNullOfOrNull { it.channelDeviceMediaRender[index]?.render?.takeIf { r -> r.isRecording } }
            ?.stopRecord()
        // Sends a final duration before reporting that recording ended.
        dispatch { it.onScreenRecordDurationUpdate(index, SystemClock.uptimeMillis() - recordStart) }
        dispatch { it.onScreenRecord(index, false) }
        // A missing or empty file counts as failure, and an empty one is deleted.
        if (file != null && file.length() > 0) {
            dispatch { it.onScreenRecordSuccess(index, file) }
        } else {
            file?.delete()
            dispatch { it.onScreenRecordFailed(index) }
        }
    }

    private fun mediaFile(cameraIndex: Int, dir: String, extension: String): File {
        // Uses the app's external directory of this kind, else a folder of that name in internal
        // storage; the name joins the device id, the channel and the current time in milliseconds.
        val folder = context.getExternalFilesDir(dir) ?: File(context.filesDir, dir)
        folder.mkdirs()
        return File(folder, "${facade?.deviceId}_${cameraIndex}_${System.currentTimeMillis()}.$extension")
    }

    /** A copy of the PTZ channel's frame (the chosen channel's without one), null without a frame. */
    fun saveThumbnail(callback: (Bitmap?) -> Unit) = saveThumbnail(ptzCameraIndex ?: currentChannelIndex, callback)

    /** A copy of the channel's last live frame, null without one. */
    fun saveThumbnail(index: Int, callback: (Bitmap?) -> Unit) {
        val frame = liveRender()?.channelDeviceMediaRender?.get(index)?.render?.screenshot()
        // The copy is an immutable ARGB_8888 bitmap separate from the render's frame.
        callback(frame?.copy(Bitmap.Config.ARGB_8888, false))
    }

    /** What the channel shows before its first frame: the picture at [path], else [placeholder]. */
    fun setCameraIndexThumbnail(index: Int, path: String, @DrawableRes placeholder: Int) {
        // An empty path loads the placeholder resource itself; a failed load also falls back to
        // it.
        thumbnails.getOrNull(index)?.load(path.ifEmpty { placeholder }) {
            placeholder(placeholder)
            error(placeholder)
        }
    }

    /** Shows or hides the controller's middle: its loading and error views. */
    fun setCenterViewVisible(visible: Boolean) {
        (controller as? View)?.visibility = if (visible) VISIBLE else INVISIBLE
    }

    /**
     * Renders that are not playback renders report x1.
     */
    override fun currentSpeed(channel: Int): Speed = (currentRender() as? ChannelPlaybackMediaRender)?.speed(channel) ?: Speed.x1

    override fun setSpeed(channel: Int, speed: Speed) {
        (currentRender() as? ChannelPlaybackMediaRender)?.setSpeed(channel, speed) ?: return
        dispatch { it.onSpeed(channel, speed) }
    }

    override fun querySupportedResolutions(cameraIndex: Int, callback: (Resp<List<LiveResolutions>>) -> Unit) {
        liveRender()?.querySupportedResolutions(cameraIndex, Consumer { callback(it) })
    }

    fun queryCurrentVideoResolutions(callback: (List<LiveResolutions>) -> Unit) {
        liveRender()?.queryCurrentVideoResolutions(currentChannelIndex, callback)
    }

    /**
     * -1 without a live render.
     */
    override fun currentVideoResolution(): Int = liveRender()?.currentVideoResolution(currentChannelIndex) ?: -1

    override fun switchVideoResolution(channel: Int, resolution: LiveResolutions) {
        liveRender()?.switchVideoResolution(channel, resolution)
    }

    override fun setPtzCameraIndex(index: Int) {
        ptzCameraIndex = index
    }

    override fun turnTo(index: Int?, coordinate: Coordinate?) {
        liveRender()?.turnTo(index, coordinate)
    }

    override fun turnTo(x: Float, y: Float) {
        liveRender()?.turnTo(x, y)
    }

    override fun move(cmd: PtzInstruction.Direction, cameraIndex: Int) {
        liveRender()?.move(cmd, cameraIndex)
    }

    override fun ptzCurrent(callback: Consumer<Resp<PtzInstruction.PtzPosition>>) {
        // Without a live render, the callback still gets an answer: a failed response with code
        // -99.
        liveRender()?.ptzCurrent(callback) ?: callback.accept(Resp(false, -99, "no live render"))
    }

    internal fun onError(e: Exception) {
        controller?.onError(e)
    }

    /**
     * Every component event goes through the controller; with no controller set, events are
     * dropped.
     */
    private fun dispatch(block: (IControlChannelComponent) -> Unit) {
        controller?.forEachComponent(block)
    }

    /**
     * A 4 px white stroke with no fill.
     */
    private fun selectedFrame() = android.graphics.drawable.GradientDrawable().apply { setStroke(4, Color.WHITE) }

    companion object {
        /**
         * Recording duration updates every 100 ms.
         */
        private const val RECORD_TICK_MS = 100L
    }
}

/** Whether the player is the multi-channel player and a channel of it plays. */
fun IVideoPlayerControl?.isMultiPlaying(): Boolean = (this as? ChannelVideoPlayerView)?.isAnyPlaying() == true

/** Shows [e] over the video of the multi-channel player. */
fun IVideoPlayerControl?.onError(e: Exception) {
    (this as? ChannelVideoPlayerView)?.onError(e)
}
