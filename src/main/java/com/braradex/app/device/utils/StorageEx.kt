package com.braradex.app.device.utils

import com.braradex.core.data.database.model.DeviceAttributeValueEntity

/** Whether the camera last reported an SD card it can use. */
fun DeviceAttributeValueEntity.hasSDCard(): Boolean = data[DeviceAttributeValueEntity.SD_STATE] == true
