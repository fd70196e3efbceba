package com.braradex.core.common.ktx

import android.graphics.Rect
import android.view.View

/**
 * Enables or disables the view; a disabled view is drawn faded.
 */
fun View.updateEnabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/** The view's bounds on the screen. */
fun View.atViewRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
