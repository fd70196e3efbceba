package com.braradex.core.network.model

/** The account registration created. */
data class RegisterModel(val id: Long)
