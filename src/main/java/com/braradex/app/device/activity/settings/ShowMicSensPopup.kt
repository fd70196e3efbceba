/*
 * Shows the volume popup with the mic sensitivity from the view's tag; a missing or non-numeric
 * tag yields 0.
 */
package com.braradex.app.device.activity.settings

import android.view.View

private class ShowMicSensPopup(
    private val activity: CameraSettingActivity,
    private val view: View
) : Function0<Unit> {
    override fun invoke() {
        activity.volumePopup.updateMicSensValue((view.tag as? Number)?.toInt() ?: 0).show()
    }
}
