/*
 * Handles a confirmed PIR sensitivity pick by sending the chosen level to updatePir, along with a
 * callback that puts the popup's original selectedIndex back.
 */
package com.braradex.app.device.activity.settings

internal class PirSensConfirmAction(
    private val activity: CameraSettingActivity,
    private val selectedIndex: Int
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val item = activity.pirSensAdapter.getItem(position)
        if (item != null) {
            activity.updatePir(item.first, SelectPirSensIndexAction(activity, selectedIndex))
        }
    }
}
