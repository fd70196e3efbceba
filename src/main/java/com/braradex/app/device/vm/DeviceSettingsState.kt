package com.braradex.app.device.vm

import com.airbnb.mvrx.MavericksState
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.data.database.model.DeviceAttributeEntity

/**
 * The settings screen's camera: its capabilities as last read, the sleep delay it keeps (seconds)
 * and whether a request is running.
 */
data class DeviceSettingsState(
    val attr: DeviceAttributeEntity? = null,
    val sleepAwakeTime: Int = 0,
    val isLoading: Boolean = false
) : MavericksState {
    fun properties(): DeviceAttributeEntity? = attr
}

sealed class DeviceSettingsActions {
    data class UnbindAction(val deviceId: String) : DeviceSettingsActions()
    data class QuitSharedAction(val deviceId: String) : DeviceSettingsActions()
    object HideLoading : DeviceSettingsActions()
}

sealed class DeviceSettingsEvents : LatteViewEvents {
    data class ToastMessageEvent(val message: String, val code: Int) : DeviceSettingsEvents()
    object UnbindSuccessEvent : DeviceSettingsEvents()
}
