package com.braradex.core.network.model

/** An account of the camera cloud. */
data class TGAccountInfo(val nickName: String, val id: Long, val status: Int, val userName: String)
