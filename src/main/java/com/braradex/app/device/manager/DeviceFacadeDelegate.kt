package com.braradex.app.device.manager

import androidx.core.util.Consumer
import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.model.DeviceAttributeEntity
import com.braradex.core.data.database.model.DeviceAttributeValueEntity
import com.braradex.core.data.database.model.DeviceAttributeValueEntity.Companion as Keys
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.result.isSuccess
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.data.structure.Resp
import com.tange.core.data.structure.Ret
import com.tange.core.device.facade.ConnectStatus
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.device.facade.Status
import com.tange.core.universal.instructions.MicrophoneInstruction
import com.tange.core.universal.instructions.MotionDetectInstruction
import com.tange.core.universal.instructions.MotionTrackInstruction
import com.tange.core.universal.instructions.PIRInstruction
import com.tange.core.universal.instructions.RecordingInstruction
import com.tange.core.universal.instructions.WatchPointInstruction
import com.tange.core.value.added.service.ServiceQuery
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One camera's connection and instructions. Queries store what the camera answers in the
 * database; updates suspend until the camera replies and store the new value on success.
 */
class DeviceFacadeDelegate(val deviceId: String, val daoWrapper: DaoWrapper) {

    val deviceFacade = DeviceFacade(deviceId)

    /**
     * Told of each change of the connection; returning true consumes it. Otherwise, once
     * connected, the camera's switch state is read.
     */
    var observeConnectStatus: ((ConnectStatus) -> Boolean)? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        deviceFacade.observeConnectStatus { status ->
            val consumed = observeConnectStatus?.invoke(status) == true
            if (!consumed && status.status == Status.SUCCESS) scope.launch { queryDeviceSwitch() }
        }
    }

    fun isConnected(): Boolean = deviceFacade.connected()

    fun connect() = deviceFacade.connect()

    fun disconnect() = deviceFacade.disconnect()

    /** Whether the camera is switched on; a failed query is asked again up to [retry] times. */
    suspend fun queryDeviceSwitch(retry: Int = 0): LatteResult<Boolean> {
        var result: LatteResult<Boolean>
        var left = retry
        do {
            result = suspendCancellableCoroutine { continuation ->
                deviceFacade.createBasicInstruction().deviceSwitch { continuation.resumeSafe(it.asResult()) }
            }
        } while (result !is LatteResult.Success && left-- > 0)
        if (result is LatteResult.Success) daoWrapper.deviceDao.updateOpenState(deviceId, result.data)
        return result
    }

    fun updateDeviceSwitch(open: Boolean): Flow<LatteResult<*>> = flow {
        val result = suspendCancellableCoroutine(UpdateDeviceSwitchResultCallback(this@DeviceFacadeDelegate, open))
        if (result is LatteResult.SuccessNone) daoWrapper.deviceDao.updateOpenState(deviceId, open)
        emit(result)
    }

    /** The camera's capabilities as [queryAttribute] last read them; null before. */
    var deviceProperties: DeviceAttributeEntity? = null
        private set

    /** Reads the camera's capabilities and keeps them as its attribute row. */
    suspend fun queryAttribute(): LatteResult<DeviceAttributeEntity> =
        when (val result = read(deviceFacade::queryAttributes)) {
            is LatteResult.Success -> {
                val attribute = DeviceAttributeEntity.fromCamera(deviceId, result.data)
                daoWrapper.deviceAttributeDao.insert(attribute)
                deviceProperties = attribute
                LatteResult.Success(attribute)
            }
            is LatteResult.Error -> result
            else -> LatteResult.Error(-99, "data error")
        }

    /** The camera's time zone and whether it has an SD card it can use, from its properties. */
    suspend fun queryTimeZone() = read(deviceFacade::queryProperties).also {
        if (it is LatteResult.Success) store(*listOf(Keys.DEVICE_TIME_ZONE, Keys.SD_STATE)
            .mapNotNull { key -> it.data[key]?.let { value -> key to value } }.toTypedArray())
    }

    /** How the camera keeps presets (a PresetType name) and the highest preset index, from its properties. */
    suspend fun queryPresetAbility() = read(deviceFacade::queryProperties).also {
        if (it is LatteResult.Success) store(*listOf(Keys.ABILITY_TYPE, Keys.ABILITY_MAX)
            .mapNotNull { key -> it.data[key]?.let { value -> key to value } }.toTypedArray())
    }

    suspend fun queryAutoTracking() = query(deviceFacade.createMotionTrackInstruction()::current) {
        arrayOf(Keys.AUTO_TRACKING to (it == MotionTrackInstruction.Status.ON))
    }

    /** Human-body detection, read by raw request 1041 (a little-endian int, 1 on). */
    suspend fun queryHumanBodyStatus() = query<ByteArray>({
        deviceFacade.sendRequestId(requestId = 1041, ignoreResponse = false, callback = it)
    }) { arrayOf(Keys.BODY_DET_FLAG to (it.isNotEmpty() && it[0].toInt() != 0)) }

    /** The alarm buzzer, kept as is_alarm_sound. */
    suspend fun queryAlarmBuzzerStatus() = query(deviceFacade.createAlarmInstruction()::buzzerStatus) {
        arrayOf(Keys.IS_ALARM_SOUND to it)
    }

    /** The sound and light alarm, kept as sound_alarm_value. */
    suspend fun querySoundAlarmState() = query(deviceFacade.createAlarmInstruction()::soundAlarmStatus) {
        arrayOf(Keys.SOUND_ALARM_VALUE to it)
    }

    suspend fun queryMicState(): LatteResult<MicrophoneInstruction.SwitchStatus> =
        suspendCancellableCoroutine(QueryMicStateResultCallback(deviceFacade.createMicrophoneInstruction())).also {
            if (it is LatteResult.Success) store(Keys.MIC_STATE to (it.data == MicrophoneInstruction.SwitchStatus.ON))
        }

    suspend fun queryMicSens() = query(deviceFacade.createMicrophoneInstruction()::currentSensitivity) {
        arrayOf(Keys.MIC_SENS to it)
    }

    suspend fun queryVolume() = query(deviceFacade.createSpeakerInstruction()::currentVolume) {
        arrayOf(Keys.SPEAKER_VOLUME to it)
    }

    /** The PIR sensitivity, kept as its Sensitive name. */
    suspend fun queryPir() = query(deviceFacade.createPIRInstruction()::current) {
        arrayOf(Keys.PIR to it.name)
    }

    /** Seconds of quiet before the camera sleeps. */
    suspend fun querySleepTime() = query(deviceFacade.createSleepInstruction()::current) {
        arrayOf(Keys.SLEEP_TIME to it)
    }

    suspend fun queryWatchPoint() = query(deviceFacade.createWatchPointInstruction()::current) {
        arrayOf(Keys.WATCH_POINT to it.point, Keys.WATCH_POINT_IDLE_TIME to it.idleTime)
    }

    suspend fun queryMDCapabilities() = query(deviceFacade.createMotionDetectInstruction()::current) {
        arrayOf(Keys.MD_ENABLE to it.enabled, Keys.MD_SENSITIVITY to it.sensitivity)
    }

    /** How the camera records to its card, kept as the Mode and Quality names. */
    suspend fun queryRecordingConfig() = query(deviceFacade.createRecordingInstruction()::current) {
        arrayOf(Keys.RECORDING_MODE to it.mode.name, Keys.RECORDING_QUALITY to it.quality.name)
    }

    /** Sets the preset the camera returns to when idle (-1 none) and keeps it. */
    suspend fun updateWatchPoint(watchPoint: WatchPointInstruction.WatchPoint): LatteResult<*> =
        suspendCancellableCoroutine(send { deviceFacade.createWatchPointInstruction().update(watchPoint, it) }).also {
            if (it.isSuccess) store(Keys.WATCH_POINT to watchPoint.point, Keys.WATCH_POINT_IDLE_TIME to watchPoint.idleTime)
        }

    fun updateWatchPointFlow(watchPoint: WatchPointInstruction.WatchPoint) = flow { emit(updateWatchPoint(watchPoint)) }

    /** Whether the camera's 4G traffic service (first) and its cloud service (second) are active. */
    fun queryServiceFlow(): Flow<LatteResult<Pair<Boolean, Boolean>>> = flow {
        val result = read<ServiceQuery.Result> { ServiceQuery.query(deviceId, it) }
        emit(if (result is LatteResult.Success) LatteResult.Success(result.data.services.let { services ->
            services.any { it.type == "traffic" && it.active == true } to services.any { it.type == "cloud" && it.active == true }
        }) else result as? LatteResult.Error ?: LatteResult.Error(-99, "data error"))
    }

    fun updateAutoTracking(open: Boolean) =
        update(UpdateAutoTrackingResultCallback(open, this), Keys.AUTO_TRACKING to open)

    fun updateAlarmBuzzerStatus(open: Boolean) =
        update(UpdateAlarmBuzzerStatusResultCallback(this, open), Keys.IS_ALARM_SOUND to open)

    fun updateSoundAlarmStateFlow(open: Boolean) =
        update(send { deviceFacade.createAlarmInstruction().updateSoundAlarmStatus(open, it) }, Keys.SOUND_ALARM_VALUE to open)

    fun updateHumanBodyStatus(open: Boolean) =
        update(UpdateHumanBodyStatusSuspendResultCallback(open, this), Keys.BODY_DET_FLAG to open)

    fun updateMicState(open: Boolean) = update(UpdateMicStateResultCallback(open, this), Keys.MIC_STATE to open)

    fun updateMicSens(value: Int) = update(UpdateMicSensResultCallback(this, value), Keys.MIC_SENS to value)

    fun updateTurnVol(value: Int) = update(UpdateVolumeResultCallback(this, value), Keys.SPEAKER_VOLUME to value)

    fun updatePirFlow(sensitive: PIRInstruction.Sensitive) =
        update(send { deviceFacade.createPIRInstruction().update(sensitive, it) }, Keys.PIR to sensitive.name)

    fun updateSleepTime(seconds: Int) =
        update(send { deviceFacade.createSleepInstruction().update(seconds, it) }, Keys.SLEEP_TIME to seconds)

    fun updateMDCapabilitiesFlow(motionDetect: MotionDetectInstruction.MotionDetect) = update(
        send { deviceFacade.createMotionDetectInstruction().update(motionDetect, it) },
        Keys.MD_ENABLE to motionDetect.enabled, Keys.MD_SENSITIVITY to motionDetect.sensitivity
    )

    fun updateRecordingConfig(mode: RecordingInstruction.Mode, quality: RecordingInstruction.Quality) = update(
        UpdateRecordingConfigResultCallback(this, mode, quality),
        Keys.RECORDING_MODE to mode.name, Keys.RECORDING_QUALITY to quality.name
    )

    /** Sends through [callback] and emits its answer; on success the values are stored. */
    private fun update(
        callback: (CancellableContinuation<in LatteResult<*>>) -> Unit,
        vararg values: Pair<String, Any>
    ): Flow<LatteResult<*>> = flow {
        val result = suspendCancellableCoroutine(callback)
        if (result.isSuccess) store(*values)
        emit(result)
    }

    private fun send(request: (Consumer<Ret>) -> Unit): (CancellableContinuation<in LatteResult<*>>) -> Unit =
        { continuation -> request(Consumer { continuation.resumeSafe(it.asResult()) }) }

    private suspend fun <T> read(request: (Consumer<Resp<T>>) -> Unit): LatteResult<T> =
        suspendCancellableCoroutine { continuation -> request(Consumer { continuation.resumeSafe(it.asResult()) }) }

    /** Reads through [request] and stores what [values] makes of the answer. */
    private suspend fun <T> query(
        request: (Consumer<Resp<T>>) -> Unit,
        values: (T) -> Array<Pair<String, Any>>
    ): LatteResult<T> = read(request).also { if (it is LatteResult.Success) store(*values(it.data)) }

    private suspend fun store(vararg values: Pair<String, Any>) = daoWrapper.storeAttrValues(deviceId, *values)
}

private val attrValueLock = Mutex()

/** Puts [values] into the camera's settings row, keeping its other keys. */
internal suspend fun DaoWrapper.storeAttrValues(deviceId: String, vararg values: Pair<String, Any>) {
    if (values.isEmpty()) return
    attrValueLock.withLock {
        val data = deviceAttrValueDao.getAttrValue(deviceId)?.data.orEmpty()
        deviceAttrValueDao.insert(DeviceAttributeValueEntity(deviceId, data + values))
    }
}
