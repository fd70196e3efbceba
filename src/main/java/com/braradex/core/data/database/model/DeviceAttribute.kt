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
    val sim: String? = null,
    val speaker: String? = null,
    val motionTrack: String? = null,
    val alarm: String? = null,
    val nightVision: String? = null,
    val lights: String? = null,
    val aiDetect: String? = null,
    val zoom: String? = null,
    val ptzIndex: String? = null
) {
    /** Speaker volume can be set: speaker names "tunevol". */
    val isSupportTurnVol: Boolean get() = "tunevol" in tokens(speaker)

    val isSupportAutoTracking: Boolean get() = has(motionTrack)

    /** A buzzer or alarm sound the app can switch. */
    val isSupportAlarm: Boolean get() = has(alarm)

    /** White and infrared lights: lights names "double". */
    val isSupportDoubleLight: Boolean get() = "double" in tokens(lights)

    val isSupportDayNight: Boolean get() = "daynight" in tokens(nightVision)

    val isSupportAutoDayNight: Boolean get() = "auto" in tokens(nightVision)

    val isSupportHumanBody: Boolean get() = "human" in tokens(aiDetect)

    val isSupportMicMute: Boolean get() = "mute" in tokens(microphone)

    /** Echo cancellation for talking through the camera. */
    val isSupportMicAEC: Boolean get() = "aec" in tokens(microphone)

    val isSupportMDCapabilities: Boolean get() = has(mdCapabilities)

    val isSupportPTZ: Boolean get() = has(supportPTZ)

    /** The PTZ can be sent back through its self-check: supportPTZ names "reset". */
    val isSupportPTZReset: Boolean get() = "reset" in tokens(supportPTZ)

    /** The camera can be turned to a stored preset's position: supportPTZ names "preset". */
    val isSupportPTZPresetPos: Boolean get() = "preset" in tokens(supportPTZ)

    val isSupportZoom: Boolean get() = has(zoom)

    companion object {
        /** The row for the attributes a camera reports, each under its own name. */
        fun fromCamera(deviceId: String, attributes: Map<String, String>) = DeviceAttributeEntity(
            deviceId = deviceId,
            supportPTZ = attributes["supportPTZ"],
            microphone = attributes["microphone"],
            capDefence = attributes["capDefence"],
            mdCapabilities = attributes["mdCapabilities"],
            pir = attributes["pir"],
            extInstructions = attributes["extInstructions"],
            sim = attributes["sim"],
            speaker = attributes["speaker"],
            motionTrack = attributes["motionTrack"],
            alarm = attributes["alarm"],
            nightVision = attributes["nightVision"],
            lights = attributes["lights"],
            aiDetect = attributes["aiDetect"],
            zoom = attributes["zoom"],
            ptzIndex = attributes["ptzIndex"]
        )

        /** The comma separated words of a capability text, lower case. */
        private fun tokens(text: String?): List<String> =
            text?.lowercase()?.split(',')?.map { it.trim() } ?: emptyList()

        /** Some text other than "no". */
        private fun has(text: String?): Boolean = !text.isNullOrBlank() && text.trim().lowercase() != "no"
    }
}
