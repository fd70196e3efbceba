package com.braradex.core.network.model

/** A session: its token, how long it lasts and the account id. */
data class LoginModel(
    val tokenType: String,
    val expiresIn: Long,
    val refreshToken: String,
    val accessToken: String,
    val id: Long,
)
