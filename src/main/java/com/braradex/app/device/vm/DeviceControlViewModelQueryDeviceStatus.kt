package com.braradex.app.device.vm

import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.app.device.utils.getPtzIndex
import com.braradex.core.data.result.LatteResult

internal suspend fun queryDeviceStatus(
    deviceFacadeDelegate: DeviceFacadeDelegate,
    viewModel: DeviceControlViewModel,
    asyncBlock: (suspend (Int) -> Unit)?
) {
    //Load device attributes if not known yet
    if (null == deviceFacadeDelegate.deviceProperties) {
        deviceFacadeDelegate.queryAttribute()
    }
    // Cleared before any query runs, so it stays false even if a later query fails by throwing.
    viewModel.isFirstCheckStatus = false
    //Device switch
    val switchResult =
        deviceFacadeDelegate.queryDeviceSwitch(2)
    // Only a Success posts the switch event; a failed query posts nothing.
    if (switchResult is LatteResult.Success) viewModel._viewEvents.post(DeviceControlEvents.DeviceSwitchEvent(switchResult.data))
    deviceFacadeDelegate.queryTimeZone()
    deviceFacadeDelegate.queryAutoTracking()
    //Human body detection
    deviceFacadeDelegate.queryHumanBodyStatus()
    //Alarm buzzer status
    deviceFacadeDelegate.queryAlarmBuzzerStatus()
    //Query preset ability
    deviceFacadeDelegate.queryPresetAbility()
    //Query microphone state
    deviceFacadeDelegate.queryMicState()
    //query preset status
    viewModel.allPresetInstructionUseCase(deviceFacadeDelegate.deviceFacade)
    //query main ctrl watch point
    deviceFacadeDelegate.queryWatchPoint()
    // Query motion detection capabilities
    deviceFacadeDelegate.queryMDCapabilities()
    //Sound and light alarm status
    deviceFacadeDelegate.querySoundAlarmState()

    // Read locally after every query above has finished.
    val attribute =
        viewModel.daoWrapper.deviceAttributeDao.getAttribute(deviceFacadeDelegate.deviceFacade.deviceId)
    // -1 means no PTZ: either no stored attribute or PTZ unsupported. asyncBlock still receives
    // it.
    val ptzIndex =
        if (attribute?.isSupportPTZ == true)
            attribute.getPtzIndex()
        else -1
    asyncBlock?.invoke(ptzIndex)
}
