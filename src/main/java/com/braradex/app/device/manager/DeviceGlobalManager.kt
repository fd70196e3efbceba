/*
 * Gives a DeviceFacade one factory per device feature, plus sendRequestId for raw requests by
 * numeric id. Each factory builds a fresh instruction object, or a storage playback object, around
 * this facade. sendRequestId builds a request from the facade's instruct, optionally calls
 * ignoreResponse on it, attaches optional bytes and sends it with the callback.
 * DeviceGlobalManager is an injectable singleton whose clear() empties two caches held elsewhere.
 */
package com.braradex.app.device.manager

import androidx.core.util.Consumer

import com.tange.core.data.structure.Resp
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.media.source.impl.local.DeviceStoragePlayback
import com.tange.core.universal.instructions.AiDetectInstruction
import com.tange.core.universal.instructions.AlarmInstruction
import com.tange.core.universal.instructions.BasicInstruction
import com.tange.core.universal.instructions.BatteryLevelInstruction
import com.tange.core.universal.instructions.EventDetectInstruction
import com.tange.core.universal.instructions.LedInstruction
import com.tange.core.universal.instructions.LightsInstruction
import com.tange.core.universal.instructions.MicrophoneInstruction
import com.tange.core.universal.instructions.MotionDetectAreaInstruction
import com.tange.core.universal.instructions.MotionDetectInstruction
import com.tange.core.universal.instructions.MotionTrackInstruction
import com.tange.core.universal.instructions.NightVisionInstruction
import com.tange.core.universal.instructions.PIRInstruction
import com.tange.core.universal.instructions.PictureInstruction
import com.tange.core.universal.instructions.PowerFrequencyInstruction
import com.tange.core.universal.instructions.PresetInstruction
import com.tange.core.universal.instructions.PtzInstruction
import com.tange.core.universal.instructions.RecordingInstruction
import com.tange.core.universal.instructions.SignalLevelInstruction
import com.tange.core.universal.instructions.SleepInstruction
import com.tange.core.universal.instructions.SpeakerInstruction
import com.tange.core.universal.instructions.StorageInstruction
import com.tange.core.universal.instructions.WatchPointInstruction
import com.tange.core.universal.instructions.WiFiInstruction
import com.tange.core.universal.instructions.ZoomInstruction

/**
 * Every factory here returns a new object on each call and keeps no reference to it. Two calls
 * therefore give two separate instructions over the same facade, and a caller that wants to reuse
 * one must hold it itself.
 */
fun DeviceFacade.createBatteryLevelInstruction(): BatteryLevelInstruction {
    return BatteryLevelInstruction(this)
}

fun DeviceFacade.createBasicInstruction(): BasicInstruction {
    return BasicInstruction(this)
}

fun DeviceFacade.createStorageInstruction(): StorageInstruction {
    return StorageInstruction(this)
}

fun DeviceFacade.createPictureInstruction(): PictureInstruction {
    return PictureInstruction(this)
}

fun DeviceFacade.createNightVisionInstruction(): NightVisionInstruction {
    return NightVisionInstruction(this)
}

fun DeviceFacade.createSpeakerInstruction(): SpeakerInstruction {
    return SpeakerInstruction(this)
}

fun DeviceFacade.createRecordingInstruction(): RecordingInstruction {
    return RecordingInstruction(this)
}

fun DeviceFacade.createSleepInstruction(): SleepInstruction {
    return SleepInstruction(this)
}

fun DeviceFacade.createSignalLevelInstruction(): SignalLevelInstruction {
    return SignalLevelInstruction(this)
}

fun DeviceFacade.createPIRInstruction(): PIRInstruction {
    return PIRInstruction(this)
}

fun DeviceFacade.createLedInstruction(): LedInstruction {
    return LedInstruction(this)
}

fun DeviceFacade.createAlarmInstruction(): AlarmInstruction {
    return AlarmInstruction(this)
}

fun DeviceFacade.createPowerFrequencyInstruction(): PowerFrequencyInstruction {
    return PowerFrequencyInstruction(this)
}

/**
 * Unlike the others, this builds a playback source for the device's own storage rather than an
 * instruction, still bound to this facade.
 */
fun DeviceFacade.createStoragePlayback(): DeviceStoragePlayback {
    return DeviceStoragePlayback(this)
}

fun DeviceFacade.createEventDetectInstruction(): EventDetectInstruction {
    return EventDetectInstruction(this)
}

fun DeviceFacade.createMotionTrackInstruction(): MotionTrackInstruction {
    return MotionTrackInstruction(this)
}

fun DeviceFacade.createAiDetectInstruction(): AiDetectInstruction {
    return AiDetectInstruction(this)
}

fun DeviceFacade.createZoomInstruction(): ZoomInstruction {
    return ZoomInstruction(this)
}

fun DeviceFacade.createWiFiInstruction(): WiFiInstruction {
    return WiFiInstruction(this)
}

fun DeviceFacade.createPresetInstruction(): PresetInstruction {
    return PresetInstruction(this)
}

fun DeviceFacade.createPtzInstruction(): PtzInstruction {
    return PtzInstruction(this)
}

fun DeviceFacade.createLightsInstruction(): LightsInstruction {
    return LightsInstruction(this)
}

fun DeviceFacade.createMicrophoneInstruction(): MicrophoneInstruction {
    return MicrophoneInstruction(this)
}

fun DeviceFacade.createWatchPointInstruction(): WatchPointInstruction {
    return WatchPointInstruction(this)
}

fun DeviceFacade.createMotionDetectInstruction(): MotionDetectInstruction {
    return MotionDetectInstruction(this)
}

fun DeviceFacade.createMotionDetectAreaInstruction(): MotionDetectAreaInstruction {
    return MotionDetectAreaInstruction(this)
}

/**
 * With the defaults, no payload is attached and ignoreResponse() is called on the builder. Passing
 * ignoreResponse = false skips that call, and the callback goes to send() in both cases.
 */
fun DeviceFacade.sendRequestId(
    requestId: Int,
    data: ByteArray? = null,
    ignoreResponse: Boolean = true,
    callback: Consumer<Resp<ByteArray>>
) {
    // A new builder is made per call, so the flags and data set below apply only to this one
    // request.
    val builder = instruct.create(requestId)
    if (ignoreResponse) {
        builder.ignoreResponse()
    }
    // A null data leaves the builder untouched, while an empty array is still passed through.
    data?.let { builder.data(it) }
    builder.send(callback)
}

/**
 * Holds what is kept for every camera beyond one screen: the cruise and preset instructions.
 * clear() drops them all, as when the device list is loaded anew.
 */
@javax.inject.Singleton
class DeviceGlobalManager @javax.inject.Inject constructor() {
    /**
     * Both caches are reached by name rather than held as fields, so clearing through this
     * instance affects every user of them. The cruise cache is emptied before the preset cache.
     */
    fun clear() {
        com.braradex.core.ai.instructions.CruiseInstructionCache.clear()
        com.braradex.app.device.domain.PresetInstructionCache.clear()
    }
}
