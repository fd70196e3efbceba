package com.braradex.core.network.model

/** The signed-in account. */
data class UserInfoModel(val id: Long, val nickName: String)
