/*
 * Opens the PIR sensitivity popup with the level named by the view's tag preselected, and wires
 * its adapter, title and confirm handler.
 */
package com.braradex.app.device.activity.settings

import android.view.View
import com.braradex.app.device.R

private class ShowPirSensPopupAction(
    private val view: View,
    private val activity: CameraSettingActivity
) : Function0<Unit> {
    override fun invoke() {
        val value = (view.tag as? String).orEmpty()
        // No name match, including a missing tag, gives -1.
        val selectedIndex = activity.pirSensList.indexOfFirst { it.first.name == value }
        activity.pirPopup
            .setSelectedIndex(selectedIndex)
            .setAdapter(activity.pirSensAdapter)
            .isHideBottomButtons()
            .setTitle(activity.getString(R.string.detection_sensitivity))
            .setOnConfirmListener { PirSensConfirmAction(activity, selectedIndex)(activity.pirSensList.indexOf(it)) }
            .show()
    }
}
