package com.braradex.core.ui.widget.videoplayer.controller

import androidx.core.util.Consumer
import com.tange.core.data.structure.Resp
import com.tange.core.universal.instructions.Coordinate
import com.tange.core.universal.instructions.PtzInstruction

/** Turning the camera of a player. */
interface IPtzInstruction {
    fun setPtzCameraIndex(index: Int)

    fun turnTo(index: Int?, coordinate: Coordinate?)

    /** Turns towards a point of the picture; nothing by default. */
    fun turnTo(x: Float, y: Float) {}

    fun move(cmd: PtzInstruction.Direction, cameraIndex: Int)

    fun ptzCurrent(callback: Consumer<Resp<PtzInstruction.PtzPosition>>)
}
