package com.braradex.app.device.vm

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.blankj.utilcode.util.LogUtils
import com.braradex.app.device.domain.DeviceOnlineStatusUseCase
import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.model.DeviceAttributeEntity
import com.braradex.core.data.database.model.DeviceDetail
import com.braradex.core.data.database.model.DeviceEntity
import com.braradex.core.data.result.LatteResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The live page's camera, as stored: nothing yet, or its row. */
sealed class DeviceState {
    object Empty : DeviceState()
    data class Success(val device: DeviceEntity) : DeviceState()
}

sealed class DevicePlayEvents : LatteViewEvents {
    /** A recording of the player started (true) or ended. */
    data class ScreenRecordEvent(val isRecording: Boolean) : DevicePlayEvents()
}

data class DevicePlayState(val recording: Boolean = false) : MavericksState

/**
 * The camera the live page plays, shared with its pages: its connection ([deviceFacadeDelegate],
 * set by the page), its row and capabilities from the database, and whether the cloud finds it
 * online.
 */
class DevicePlayViewModel @AssistedInject constructor(
    @Assisted initialState: DevicePlayState,
    val daoWrapper: DaoWrapper,
    private val deviceOnlineStatusUseCase: DeviceOnlineStatusUseCase,
    @Dispatcher(LatteDispatchers.IO) val io: CoroutineDispatcher,
) : LatteViewModel<DevicePlayState, Unit, DevicePlayEvents>(initialState) {

    var deviceFacadeDelegate: DeviceFacadeDelegate? = null

    override fun handle(action: Unit) {}

    /** Tells the pages that a recording started or ended. */
    fun onScreenRecord(isRecording: Boolean) {
        setState { copy(recording = isRecording) }
        _viewEvents.post(DevicePlayEvents.ScreenRecordEvent(isRecording))
    }

    /** The camera's capabilities, read from the camera first when the database has none. */
    fun getDeviceAttr(deviceId: String): Flow<LatteResult<DeviceAttributeEntity>> = flow {
        if (daoWrapper.deviceAttributeDao.getAttribute(deviceId) == null) deviceFacadeDelegate?.queryAttribute()
        emitAll(daoWrapper.deviceAttributeDao.getAttributeFlow(deviceId).filterNotNull().distinctUntilChanged()
            .map { LatteResult.Success(it) })
    }.flowOn(io)

    fun getDevice(deviceId: String): Flow<DeviceState> = daoWrapper.deviceDao.getDeviceFlow(deviceId)
        .map { it?.let(DeviceState::Success) ?: DeviceState.Empty }
        .flowOn(io)

    fun getDeviceAndAttr(deviceId: String): Flow<LatteResult<DeviceDetail>> = daoWrapper.deviceDetailFlow(deviceId)
        .distinctUntilChanged().map<DeviceDetail, LatteResult<DeviceDetail>> { LatteResult.Success(it) }.flowOn(io)

    /** Whether the cloud finds the camera online; the device row keeps the answer. */
    fun queryOnLineState(deviceId: String): Flow<Boolean> = flow {
        val online = deviceOnlineStatusUseCase(listOf(deviceId))[deviceId]?.isOnline ?: false
        daoWrapper.deviceDao.updateOnLineState(deviceId, online)
        emit(online)
    }.catch { LogUtils.e("queryOnLineState", it) }.flowOn(io)

    companion object : MavericksViewModelFactory<DevicePlayViewModel, DevicePlayState> by HiltMavericksViewModelFactory<DevicePlayViewModel, DevicePlayState>(
        DevicePlayViewModel::class.java
    )

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DevicePlayViewModel, DevicePlayState> {
        override fun create(state: DevicePlayState): DevicePlayViewModel
    }
}
