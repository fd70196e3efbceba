package com.braradex.app.device.event

import com.tange.core.media.source.impl.live.LiveResolutions

/** A live quality was chosen for the channel [index]. */
data class SwitchResolutionsEvent(val index: Int, val resolutions: LiveResolutions)
