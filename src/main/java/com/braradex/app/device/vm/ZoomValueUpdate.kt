/*
 * Wraps a zoom level as a state reducer: invoking it returns a copy of the state with zoomValue
 * set to Success(value).
 */
package com.braradex.app.device.vm

import com.airbnb.mvrx.Success

internal class ZoomValueUpdate(private val value: Float) : (DeviceControlState) -> DeviceControlState {
    override fun invoke(state: DeviceControlState) = state.copy(zoomValue = Success(value))
}
