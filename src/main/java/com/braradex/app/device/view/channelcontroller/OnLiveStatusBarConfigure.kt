/*
 * Interface for receiving live status bar settings and network speed text.
 */
package com.braradex.app.device.view.channelcontroller

import com.braradex.core.common.utils.LiveNetworkShowConfigure

interface OnLiveStatusBarConfigure {

    fun onConfigure(config: LiveNetworkShowConfigure)

    fun onNetworkSpeed(speed: String)
}
