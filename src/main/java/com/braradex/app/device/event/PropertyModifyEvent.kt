package com.braradex.app.device.event

/** A camera setting was changed on another screen; the settings screen reads them again. */
object PropertyModifyEvent
