package com.braradex.app.device.event

/**
 * Posted when adding a camera is over: every screen of the adding flow closes on it.
 */
data object AddBackHomePageEvent
