/*
 * Forwards a sound alarm switch change to updateSoundAlarmState with the checked state captured at
 * construction.
 */
package com.braradex.app.device.activity.settings

private class SoundAlarmStateAction(
    private val activity: CameraSettingActivity,
    private val isChecked: Boolean
) : Function0<Unit> {
    override fun invoke() {
        activity.updateSoundAlarmState(isChecked = isChecked)
    }
}
