/*
 * Sets the PIR popup's selected row to the captured index; it is used as updatePir's callback.
 */
package com.braradex.app.device.activity.settings

internal class SelectPirSensIndexAction(
    private val activity: CameraSettingActivity,
    private val selectedIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        activity.pirPopup.setSelectedIndex(selectedIndex)
    }
}
