/*
 * Holds one device control entry as drawable and string resource ids, a type, and mutable display
 * state.
 */
package com.braradex.app.device.vm

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.braradex.app.device.R
import com.braradex.app.device.utils.AbiProperties

/**
 * Equality and hashCode include the var fields, so changing active, summary or data changes them.
 */
data class DeviceControl(
    @DrawableRes val icon: Int,
    @StringRes val label: Int,
    @StringRes var summary: Int,
    var active: Boolean = false,
    var showStatus: Boolean = true,
    val type: AbiProperties,
    var typeColor: Int = R.color.color_control_common,
    var data: Any? = null,
    var arg0: Any? = null
)
