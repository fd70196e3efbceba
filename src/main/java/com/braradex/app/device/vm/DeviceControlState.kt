package com.braradex.app.device.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.braradex.core.common.platform.LatteViewEvents

/** The live page's controls: the zoom the camera reported, and the tiles read for the control tab. */
data class DeviceControlState(
    val zoomValue: Async<Float> = Uninitialized,
    val initDataProperty: Async<List<DeviceControl>> = Uninitialized
) : MavericksState

/** The control tab's name for the same state. */
typealias DeviceVMState = DeviceControlState

sealed class DeviceControlAction {
    /** Reads the camera's tiles once into [DeviceControlState.initDataProperty]. */
    data class QueryControl(val deviceId: String) : DeviceControlAction()
}

sealed class DeviceControlEvents : LatteViewEvents {
    /** Whether the camera is switched on, as the status query found it. */
    data class DeviceSwitchEvent(val open: Boolean) : DeviceControlEvents()
}
