package com.braradex.app.device.activity.binding

import com.tange.feature.binding.search.MatchingRule
import com.tange.feature.binding.search.SearchedDevice

/** The Bluetooth search reports only new cameras: devices advertising a camera's name. */
class SearchMatchingRule : MatchingRule {
    override fun matches(device: SearchedDevice): Boolean = device.name?.startsWith(CAMERA_NAME_PREFIX) == true

    private companion object {
        const val CAMERA_NAME_PREFIX = "IPC-"
    }
}
