package com.braradex.app.device.utils

import androidx.annotation.StringRes
import com.braradex.app.device.R
import com.tange.core.media.source.impl.live.LiveResolutions

/** The label of a live resolution in the quality lists. */
@StringRes
fun LiveResolutions.asLabelResId(): Int = when (this) {
    LiveResolutions.SD -> R.string.normal_definition
    LiveResolutions.HD -> R.string.high_definition
    LiveResolutions.FHD -> R.string.full_high_definition
}

/** The highest resolution, chosen for a channel that has no saved quality. */
fun LiveResolutions.isUHD(): Boolean = this == LiveResolutions.FHD
