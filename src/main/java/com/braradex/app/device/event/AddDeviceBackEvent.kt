package com.braradex.app.device.event

/**
 * Posted to leave the adding flow back to the choice of the way to add.
 */
data object AddDeviceBackEvent
