package com.braradex.core.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The camera's capabilities, one row per device, each kept as the text the camera reports
 * (e.g. supportPTZ "absolute,watchpos,Cruise", pir "yes", sim "no"). The flags read them in
 * DeviceAttributeEntity.kt.
 */
@Entity(tableName = "device_attr")
data class DeviceAttributeEntity(
    @PrimaryKey
    val deviceId: String,
    val supportPTZ: String? = null,
    val microphone: String? = null,
    val capDefence: String? = null,
    val mdCapabilities: String? = null,
    val pir: String? = null,
    val extInstructions: String? = null,
    val sim: String? = null
)
