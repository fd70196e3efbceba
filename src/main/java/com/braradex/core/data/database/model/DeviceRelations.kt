package com.braradex.core.data.database.model

import androidx.room.Embedded
import androidx.room.Relation

/** A device with its capabilities. */
data class DeviceAndAttrEntity(
    @Embedded
    val device: DeviceEntity,
    @Relation(parentColumn = "deviceId", entityColumn = "deviceId")
    val attr: DeviceAttributeEntity?
)

/** A device with its current settings. */
data class DeviceAndAttrValueEntity(
    @Embedded
    val device: DeviceEntity,
    @Relation(parentColumn = "deviceId", entityColumn = "deviceId")
    val attrValue: DeviceAttributeValueEntity?
)

/** A device with its capabilities and current settings, as a settings screen shows them. */
data class DeviceDetail(
    val device: DeviceEntity?,
    val attr: DeviceAttributeEntity?,
    val attrValue: DeviceAttributeValueEntity?
)
