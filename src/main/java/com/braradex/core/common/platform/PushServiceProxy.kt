package com.braradex.core.common.platform

/**
 * Implemented by the application: starts the push channel and runs [success] once it is registered.
 */
interface PushServiceProxy {
    fun initCloudChannel(success: () -> Unit = {})
}
