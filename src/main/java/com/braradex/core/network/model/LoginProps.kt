package com.braradex.core.network.model

/** Signing in with a user name and password. */
data class LoginProps(val userName: String, val password: String)
