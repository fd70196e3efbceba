package com.braradex.core.network.model

/** A password change of the signed-in account. */
data class UpdatePwdProps(val oldPwd: String, val newPwd: String)
