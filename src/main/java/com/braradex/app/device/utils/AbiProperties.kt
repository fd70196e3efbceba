package com.braradex.app.device.utils

/**
 * The tiles of the live page's control tab: one per capability of the camera that can be switched
 * there, and the CUSTOM_ ones that every camera shows (cloud service, sharing) or that come from its
 * card (SD recording).
 */
enum class AbiProperties {
    CUSTOM_STORAGE_CLOUD,
    CUSTOM_SHARE,
    AUTO_TRACKING,
    CUSTOM_HUMAN_BODY,
    CUSTOM_SD_RECORD,
    ALERT_SOUND,
    CAP_SOUND,
    MD_CAPABILITIES
}
