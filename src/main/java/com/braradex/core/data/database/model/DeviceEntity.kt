/*
 * Defines the Room row for the device_info table and adds two helpers that read the stored network
 * mode to tell cellular devices from Wi-Fi ones and to report expired cellular data.
 */
package com.braradex.core.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tange.core.value.added.service.Service

/**
 * deviceId is the primary key, so each row holds one device; online and isOpen are stored under
 * the column names isOnline and isOpenDevice.
 */
@Entity(tableName = "device_info")
data class DeviceEntity(
    @PrimaryKey
    val deviceId: String,
    @ColumnInfo(name = "userId")
    val userId: String,
    val isOwner: Boolean,
    val name: String,
    val icon: String? = "",
    val thumbnail: String? = null,
    @ColumnInfo(name = "isOnline")
    val online: Boolean,
    @ColumnInfo(name = "isOpenDevice")
    val isOpen: Boolean? = true,
    val networkMode: String,
    val uuid: String? = null,
    val categoryKey: String? = "",
    val categoryName: String? = "",
    val productKey: String? = "",
    val productName: String? = "",
    val channelCount: Int = 1,
    val extra: String? = null,
    val qoe: Int? = -1,
    var low: Boolean? = false,
    var charging: Boolean? = false,
    var deviceServices: Map<String, List<Service>>? = null,
    var flowExpired: Boolean? = true
) {
    // Any network mode other than "sim" (cellular) counts as Wi-Fi.
    fun isWifi(): Boolean {
        return networkMode != "sim"
    }

    /**
     * Returns true only when flowExpired is exactly true and networkMode is "sim"; a null
     * flowExpired counts as not expired, and a Wi-Fi device is never reported as expired.
     */
    fun isFlow4GExpired(): Boolean {
        return flowExpired == true && networkMode == "sim"
    }
}
