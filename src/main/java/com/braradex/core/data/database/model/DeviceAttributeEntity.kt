/*
 * Capability flags derived from a possibly null DeviceAttributeEntity by substring checks on its
 * text fields, lowercased first in all but the cruise check; a null receiver or null field gives
 * false.
 */
package com.braradex.core.data.database.model

/**
 * Case-sensitive, so a value holding only "cruise" in lower case gives false.
 */
val DeviceAttributeEntity?.isSupportCruise: Boolean
    get() = this?.supportPTZ?.contains("Cruise") == true
//是否支持监控点
val DeviceAttributeEntity?.isSupportWatchPos: Boolean
    get() {
        val ptz = this?.supportPTZ?.lowercase() ?: "no"
        // The first test is implied by the second, so any mention of absolute or watchpos is
        // enough; "Relative,WatchPos" lowercases to "relative,watchpos" and is true.
        return ptz.contains("absolute,watchpos") || ptz.contains(
            "absolute"
        ) || ptz.contains("watchpos")
    }
//是否支持灵敏度
val DeviceAttributeEntity?.isSupportMicSens: Boolean
    get() {
        return this?.microphone?.lowercase()?.contains("tunevol") == true
    }
//是否支持声音报警
val DeviceAttributeEntity?.isSupportSoundAlarm:Boolean
    get() {
        // Tests for the literal text "0x08", not a numeric bit, so "0x01,0x08" is true.
        return this?.capDefence?.lowercase()?.contains("0x08") == true
    }
//是否支持区域设置
val DeviceAttributeEntity?.isSupportVisibleZone:Boolean
    get() = this?.mdCapabilities?.lowercase()?.contains("visiblezone") == true
//是否支持人体感应
val DeviceAttributeEntity?.isSupportPIR:Boolean
    get() = this?.pir?.lowercase()?.contains("yes") == true
//是否支持移动侦测灵敏度
val DeviceAttributeEntity?.isSupportMDSensitivity:Boolean
    get() = this?.mdCapabilities?.lowercase()?.contains("sensitivity") == true
//是否支持移动侦测区域
val DeviceAttributeEntity?.isSupportMDZone:Boolean
    get() = this?.mdCapabilities?.lowercase()?.contains("zone") == true
//是否支持自定义报警铃声
val DeviceAttributeEntity?.isSupportCustomAlarm:Boolean
    get() = this?.extInstructions?.lowercase()?.contains("alarm-bell") == true
//是否支持4G
val DeviceAttributeEntity?.isSupport4G:Boolean
    get() = (this?.sim?.lowercase() ?: "no") != "no"
