package com.braradex.core.common.event

/**
 * Posted when a third-party platform hands back a login code.
 */
data class ThirdLogin(val type: String, val code: String)
