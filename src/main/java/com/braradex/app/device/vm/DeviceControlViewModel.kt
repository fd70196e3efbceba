package com.braradex.app.device.vm

import androidx.core.util.Consumer
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.blankj.utilcode.util.ToastUtils
import com.braradex.app.device.R
import com.braradex.app.device.domain.AllPresetInstructionUseCase
import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.app.device.manager.createRecordingInstruction
import com.braradex.app.device.manager.createZoomInstruction
import com.braradex.app.device.manager.storeAttrValues
import com.braradex.app.device.utils.AbiProperties
import com.braradex.core.ai.instructions.CruiseInstructionCache
import com.braradex.core.ai.utils.asResult
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.common.utils.tgRequest
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.model.DeviceAttributeValueEntity
import com.braradex.core.data.database.model.DeviceAttributeValueEntity.Companion as Keys
import com.braradex.core.data.database.model.DeviceDetail
import com.braradex.core.data.database.model.isSupportSoundAlarm
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.result.isSuccess
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.data.structure.Resp
import com.tange.core.data.structure.Ret
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.CruiseInstruction
import com.tange.core.universal.instructions.RecordingInstruction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The live page's camera controls: the status read once the camera connects, zoom, cruise, and the
 * control tab's tiles, built from the capabilities and settings the database keeps for the camera.
 */
class DeviceControlViewModel @AssistedInject constructor(
    @Assisted initialState: DeviceControlState,
    val daoWrapper: DaoWrapper,
    val allPresetInstructionUseCase: AllPresetInstructionUseCase,
    @Dispatcher(LatteDispatchers.IO) private val io: CoroutineDispatcher
) : LatteViewModel<DeviceControlState, DeviceControlAction, DeviceControlEvents>(initialState) {

    /** True until the camera's status has been read once. */
    var isFirstCheckStatus = true

    /** The camera's preset count as the preset list last told it; the shared cruise track needs two. */
    var pspCount = 0

    override fun handle(action: DeviceControlAction) {
        when (action) {
            is DeviceControlAction.QueryControl -> suspend { getCurrentControlStatus(action.deviceId).first() }
                .execute(io) { copy(initDataProperty = it) }
        }
    }

    /** Reads the camera's status and recording into the database, then hands [asyncBlock] the PTZ picture (-1 none). */
    fun queryDeviceStatus(delegate: DeviceFacadeDelegate, asyncBlock: suspend (ptzIndex: Int) -> Unit) {
        viewModelScope.launch(io) {
            delegate.queryRecordingConfig()
            queryDeviceStatus(delegate, this@DeviceControlViewModel, asyncBlock)
        }
    }

    /** The control tab's tiles for the camera, anew on each change of its row, capabilities or settings. */
    fun getCurrentControlStatus(deviceId: String): Flow<List<DeviceControl>> =
        daoWrapper.deviceDetailFlow(deviceId).map(::controlsOf).distinctUntilChanged().flowOn(io)

    /** The camera's settings as the database keeps them; nothing while it keeps none. */
    fun getAttrValue(deviceId: String): Flow<LatteResult<DeviceAttributeValueEntity>> =
        daoWrapper.deviceAttrValueDao.getAttrValueFlow(deviceId).filterNotNull()
            .map<DeviceAttributeValueEntity, LatteResult<DeviceAttributeValueEntity>> { LatteResult.Success(it) }
            .flowOn(io)

    /**
     * The SD recording tile: a recording camera ([active]) stops, a stopped one records all the
     * time, at the quality it had. The tile follows once the camera takes it.
     */
    fun updateRecordState(facade: DeviceFacade, active: Boolean, config: RecordingInstruction.RecordingConfigure) {
        val mode = if (active) RecordingInstruction.Mode.OFF else RecordingInstruction.Mode.ALWAYS
        viewModelScope.launch(io) {
            val result = send { facade.createRecordingInstruction().update(mode, config.quality, it) }
            if (result.isSuccess) {
                daoWrapper.storeAttrValues(
                    facade.deviceId, Keys.RECORDING_MODE to mode.name, Keys.RECORDING_QUALITY to config.quality.name
                )
            } else {
                withContext(Dispatchers.Main) { ToastUtils.showShort(R.string.control_failed) }
            }
        }
    }

    /** The camera's cruise tracks, with the index of the track it cruises now (0 none). */
    fun queryCruiseTrack(delegate: DeviceFacadeDelegate): Flow<Pair<LatteResult<List<CruiseInstruction.Track>>, LatteResult<Short>>> =
        flow {
            val cruise = CruiseInstructionCache.get(delegate.deviceFacade)
            emit(read(cruise::tracks) to read(cruise::current))
        }.flowOn(io)

    fun selectCruiseTrack(delegate: DeviceFacadeDelegate, track: CruiseInstruction.Track): Flow<LatteResult<*>> =
        flow { emit(send { CruiseInstructionCache.get(delegate.deviceFacade).select(track, it) }) }.flowOn(io)

    /** Reads the zoom of the camera's picture [cameraIndex] into [DeviceControlState.zoomValue]. */
    suspend fun queryZoom(facade: DeviceFacade, cameraIndex: Int) {
        val zoom = read<Float> { facade.createZoomInstruction().current(cameraIndex, it) }
        if (zoom is LatteResult.Success) setState(ZoomValueUpdate(zoom.data))
    }

    fun updateZoomIn(facade: DeviceFacade, cameraIndex: Int) =
        zoom(facade, cameraIndex) { facade.createZoomInstruction().zoomIn(cameraIndex, it) }

    fun updateZoomOut(facade: DeviceFacade, cameraIndex: Int) =
        zoom(facade, cameraIndex) { facade.createZoomInstruction().zoomOut(cameraIndex, it) }

    /** The zoom stopped: reads where it got to. */
    fun updateZoomStop(facade: DeviceFacade, cameraIndex: Int) {
        viewModelScope.launch(io) { queryZoom(facade, cameraIndex) }
    }

    /** One step from the zoom last read: in ([zoomIn]) or out. */
    fun updateZoomValue(facade: DeviceFacade, cameraIndex: Int, zoomIn: Boolean = true) = withState { state ->
        val value = (state.zoomValue() ?: 1f) + if (zoomIn) ZOOM_STEP else -ZOOM_STEP
        zoom(facade, cameraIndex) { facade.createZoomInstruction().update(cameraIndex, value, it) }
    }

    /** Sends a zoom instruction; once the camera took it, its zoom is read back. */
    private fun zoom(facade: DeviceFacade, cameraIndex: Int, request: (Consumer<Ret>) -> Unit) {
        viewModelScope.launch(io) {
            if (send(request).isSuccess) queryZoom(facade, cameraIndex)
        }
    }

    private suspend fun send(request: (Consumer<Ret>) -> Unit): LatteResult<*> =
        tgRequest { continuation -> request(Consumer { continuation.resumeSafe(it.asResult()) }) }

    private suspend fun <T> read(request: (Consumer<Resp<T>>) -> Unit): LatteResult<T> =
        tgRequest<T> { continuation -> request(Consumer { continuation.resumeSafe(it.asResult()) }) }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DeviceControlViewModel, DeviceControlState> {
        override fun create(initialState: DeviceControlState): DeviceControlViewModel
    }

    companion object : MavericksViewModelFactory<DeviceControlViewModel, DeviceControlState>
    by HiltMavericksViewModelFactory(DeviceControlViewModel::class.java) {
        private const val ZOOM_STEP = 0.5f

        /**
         * Cloud service and sharing for every camera (sharing tells the owner from a guest), then
         * one switch per capability the camera has, and SD recording once its recording is known.
         */
        internal fun controlsOf(detail: DeviceDetail): List<DeviceControl> {
            val attr = detail.attr
            val values = detail.attrValue?.data.orEmpty()
            val owner = detail.device?.isOwner != false
            return buildList {
                add(DeviceControl(R.mipmap.ic_btn_cloud_s_normal, R.string.device_cloud_service, R.string.service_to_open,
                    showStatus = false, type = AbiProperties.CUSTOM_STORAGE_CLOUD))
                add(DeviceControl(R.mipmap.ic_btn_share, R.string.device_function_share,
                    if (owner) R.string.share_device else R.string.settings_exit_share,
                    showStatus = false, type = AbiProperties.CUSTOM_SHARE))
                if (attr?.isSupportAutoTracking == true) {
                    add(switch(R.mipmap.ic_btn_trace_normal, R.string.item_motion_track, AbiProperties.AUTO_TRACKING,
                        values[Keys.AUTO_TRACKING] == true))
                }
                if (attr?.isSupportHumanBody == true) {
                    add(switch(R.mipmap.ic_btn_pir_normal, R.string.device_person, AbiProperties.CUSTOM_HUMAN_BODY,
                        values[Keys.BODY_DET_FLAG] == true))
                }
                recordingOf(values)?.let {
                    add(switch(R.mipmap.ic_btn_sdcard, R.string.device_sdcard_record, AbiProperties.CUSTOM_SD_RECORD,
                        it.mode != RecordingInstruction.Mode.OFF, data = it))
                }
                if (attr?.isSupportAlarm == true) {
                    add(switch(R.mipmap.ic_btn_alarm_sound, R.string.squirrel_repelling, AbiProperties.ALERT_SOUND,
                        values[Keys.IS_ALARM_SOUND] == true, data = values[Keys.IS_ALARM_SOUND]))
                }
                if (attr.isSupportSoundAlarm) {
                    add(switch(R.mipmap.ic_btn_sound_normal, R.string.device_sound_alarm, AbiProperties.CAP_SOUND,
                        values[Keys.SOUND_ALARM_VALUE] == true, data = values[Keys.SOUND_ALARM_VALUE]))
                }
                if (attr?.isSupportMDCapabilities == true) {
                    add(switch(R.mipmap.ic_btn_md, R.string.settings_motion_detection, AbiProperties.MD_CAPABILITIES,
                        values[Keys.MD_ENABLE] == true, data = values[Keys.MD_ENABLE], arg0 = values[Keys.MD_SENSITIVITY]))
                }
            }
        }

        /** The recording kept for the camera; none before it was read. */
        private fun recordingOf(values: Map<String, Any>): RecordingInstruction.RecordingConfigure? {
            val mode = RecordingInstruction.Mode.values().find { it.name == values[Keys.RECORDING_MODE] } ?: return null
            val quality = RecordingInstruction.Quality.values().find { it.name == values[Keys.RECORDING_QUALITY] }
                ?: RecordingInstruction.Quality.HIGH
            return RecordingInstruction.RecordingConfigure(mode, quality)
        }

        private fun switch(icon: Int, label: Int, type: AbiProperties, on: Boolean, data: Any? = null, arg0: Any? = null) =
            DeviceControl(
                icon, label, if (on) R.string.control_on else R.string.control_off, active = on, type = type,
                typeColor = if (on) R.color.color_control_on else R.color.color_control_off, data = data, arg0 = arg0
            )
    }
}
