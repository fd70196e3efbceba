package com.braradex.core.common.platform.third

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Implemented by the application: the process-wide WeChat API.
 */
interface IWxPlatForm {
    fun getWxApi(): IWXAPI
}
