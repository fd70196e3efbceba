package com.braradex.core.common.platform

/**
 * Implemented by the application: initialises the camera SDK.
 */
interface TgServiceProxy {
    fun initialize()
}
