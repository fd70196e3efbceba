package com.braradex.core.network.model

/** A new account: its user name, the code sent to it and its password. */
data class RegisterProps(val userName: String, val code: String, val pwd: String)
