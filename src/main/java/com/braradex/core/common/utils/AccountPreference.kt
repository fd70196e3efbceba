/*
 * Stores account settings as key-value pairs in the default MMKV instance. Each property or setter
 * reads or writes one key on every access, with no in-memory copy. Missing strings read as empty,
 * except thumbnail paths, which read as null.
 */
package com.braradex.core.common.utils

import com.tencent.mmkv.MMKV

/**
 * The account's settings, kept in MMKV.
 */
object AccountPreference {
    private const val AGREE_SIGN = "agree_sign"
    private const val TOKEN = "token"
    private const val ACCOUNT_NAME = "account_name"
    private const val DEVICE_COUNT = "device_count"
    private const val WILL_OPEN_NOTIFY_DEVICE_ID = "will_open_notify_device_id"
    /**
     * A prefix: each thumbnail path is stored under this plus the caller's key, so key "abc"
     * becomes "thumbnail_path_abc".
     */
    private const val THUMBNAIL_PATH = "thumbnail_path_"

    /**
     * Fetched on each access, so MMKV must be initialised before any member here is used.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    var isAgreeSign: Boolean
        get() = mmkv.decodeBool(AGREE_SIGN, false)
        set(value) {
            mmkv.encode(AGREE_SIGN, value)
        }

    var accountName: String
        get() = mmkv.decodeString(ACCOUNT_NAME, "") ?: ""
        set(value) {
            mmkv.encode(ACCOUNT_NAME, value)
        }

    /** The camera whose notification was tapped, opened once the device list is up. */
    var willOpenNotifyDeviceId: String
        get() = mmkv.decodeString(WILL_OPEN_NOTIFY_DEVICE_ID, "") ?: ""
        set(value) {
            mmkv.encode(WILL_OPEN_NOTIFY_DEVICE_ID, value)
        }

    fun setToken(token: String) {
        mmkv.encode(TOKEN, token)
    }

    fun setDeviceCount(count: Int) {
        mmkv.encode(DEVICE_COUNT, count)
    }

    fun saveThumbnailPath(key: String, path: String) {
        mmkv.encode(THUMBNAIL_PATH + key, path)
    }

    fun getSaveThumbnailPath(key: String): String? = mmkv.decodeString(THUMBNAIL_PATH + key, null)
}
