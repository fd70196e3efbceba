package com.braradex.app.device.activity.play.fragment

import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.Coordinate
import com.tange.core.universal.instructions.PtzInstruction

/** The screen that plays a camera, as its pages (PTZ, actions, playback) use it. */
interface ICameraPlayView {
    /** The camera's connection, null before the screen made it. */
    val deviceFacade: DeviceFacade?

    /** What the player shows now. */
    fun currentPlayMode(): MediaRenderType?

    /** Runs [block] with the camera's connection, when there is one. */
    fun withDeviceFacade(block: (DeviceFacade) -> Unit)

    /** Moves the PTZ camera in [direction] (STOP ends a move). */
    fun ptzMove(direction: PtzInstruction.Direction)

    /** Turns the PTZ camera back to its middle. */
    fun ptzReset()

    /** Turns to the preset [index], or to [coordinate] when given. */
    fun ptzTurnTo(index: Int, coordinate: Coordinate? = null)
}
