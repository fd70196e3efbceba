package com.braradex.core.common.utils

/** Which figures the live status bar shows: the frame rate and the network speed. */
data class LiveNetworkShowConfigure(val showFrameRate: Boolean, val showSpeed: Boolean)
