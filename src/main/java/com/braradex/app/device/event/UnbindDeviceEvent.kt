package com.braradex.app.device.event

/** The account no longer has this camera: it was unbound or its share was left. */
data class UnbindDeviceEvent(val deviceId: String)
