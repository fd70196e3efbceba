package com.braradex.app.device.activity.settings

import androidx.appcompat.app.AppCompatActivity

/**
 * The alarm sound screen (/device/settings_alarm_ins) is not part of this build; only when it
 * last loaded its list is kept, which the camera settings screen clears.
 */
class AlarmInsActivity : AppCompatActivity() {
    companion object {
        var lastLoadTimes: Long = 0L
    }
}
