package com.braradex.core.network.model

/** Accounts of the camera cloud. */
data class TGAccountList(val list: List<TGAccountInfo>)
