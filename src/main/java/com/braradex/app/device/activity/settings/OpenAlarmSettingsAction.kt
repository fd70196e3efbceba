/*
 * Navigates with ARouter to the "/device/settings_alarm_ins" route, passing the camera settings
 * activity's deviceId under the "deviceId" key.
 */
package com.braradex.app.device.activity.settings

import com.alibaba.android.arouter.launcher.ARouter

private class OpenAlarmSettingsAction(
    private val activity: CameraSettingActivity
) : Function0<Unit> {
    override fun invoke() {
        ARouter
            .getInstance()
            .build("/device/settings_alarm_ins")
            .withString("deviceId", activity.deviceId)
            .navigation()
    }
}
