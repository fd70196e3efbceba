package com.braradex.core.network.model

/** A verification code to check for a user name and scene. */
data class VerifyCode(val userName: String, val scene: String, val code: String)
