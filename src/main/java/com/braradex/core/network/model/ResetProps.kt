package com.braradex.core.network.model

/** A forgotten password set anew with the code sent to the user name. */
data class ResetProps(val userName: String, val pwd: String, val code: String)
