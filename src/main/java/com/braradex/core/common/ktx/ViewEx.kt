package com.braradex.core.common.ktx

import android.view.View

/**
 * Enables or disables the view; a disabled view is drawn faded.
 */
fun View.updateEnabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}
