package com.braradex.app.device.activity.binding.utils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.braradex.app.device.utils.ChooseType

/** A camera's code holds its device id: 4 to 32 letters and digits, at least one a digit. */
private val CAMERA_CODE = Regex("(?=.*[0-9])[A-Za-z0-9]{4,32}")

/**
 * Reads a scanned text as a camera's code and opens binding connect for that camera, with the
 * way of adding it ([type]) when one was chosen. Returns the page opened, or null when the text is
 * no camera's code.
 */
fun scanResultToTypePage(result: String?, type: ChooseType?): Postcard? {
    val deviceId = result?.trim()?.takeIf { CAMERA_CODE.matches(it) } ?: return null
    return ARouter.getInstance().build("/device/binding_connect")
        .withString("deviceId", deviceId)
        .apply { if (type != null) withString("type", type.name) }
        .also { it.navigation() }
}
