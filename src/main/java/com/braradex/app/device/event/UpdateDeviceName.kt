package com.braradex.app.device.event

/** A camera was renamed. */
object UpdateDeviceName
