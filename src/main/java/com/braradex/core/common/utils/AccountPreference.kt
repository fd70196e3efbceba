package com.braradex.core.common.utils

import com.tencent.mmkv.MMKV

/**
 * The account's settings, kept in MMKV.
 */
object AccountPreference {
    private const val AGREE_SIGN = "agree_sign"
    private const val TOKEN = "token"

    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    var isAgreeSign: Boolean
        get() = mmkv.decodeBool(AGREE_SIGN, false)
        set(value) {
            mmkv.encode(AGREE_SIGN, value)
        }

    fun setToken(token: String) {
        mmkv.encode(TOKEN, token)
    }
}
