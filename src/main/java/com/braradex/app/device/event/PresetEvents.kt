package com.braradex.app.device.event

/** How many presets the preset list showed when it closed. */
data class PresetCountEvent(val count: Int)

/** A preset was deleted from the preset list. */
data object PresetDeleteEvent

/** A cruise changed; the cruise tracks are read again. */
data object CruiseActionEvent
