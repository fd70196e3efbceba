/*
 * Giving deviceFacadeDelegate starts load, which reads the capabilities into state and then calls
 * queryAllData for the settings they offer. getDeviceAndAttr watches the database row and copies
 * its sleep delay into state. Unbinding and leaving a share go through leave, which keeps
 * isLoading on while the request runs. On failure leave posts a toast event; otherwise it
 * disconnects, deletes the row and posts UnbindSuccessEvent. tg.api.deviceReset lets a caller send
 * the PTZ self-check with its own continuation.
 */
package com.braradex.app.device.vm

import androidx.core.util.Consumer
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.blankj.utilcode.util.LogUtils
import com.braradex.app.device.domain.DeviceOnlineStatusUseCase
import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.app.device.manager.createPtzInstruction
import com.braradex.core.ai.utils.asResult
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.model.DeviceAttributeEntity
import com.braradex.core.data.database.model.DeviceAttributeValueEntity
import com.braradex.core.data.database.model.DeviceDetail
import com.braradex.core.data.database.model.isSupportMicSens
import com.braradex.core.data.database.model.isSupportPIR
import com.braradex.core.data.database.model.isSupportSoundAlarm
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.data.structure.Ret
import com.tange.core.device.manage.DeviceManagement
import com.tange.core.sharing.DeviceSharing
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One camera's settings: its row, capabilities and values from the database, read anew from the
 * camera once [deviceFacadeDelegate] is given; unbinding and leaving a share.
 */
class DeviceSettingsViewModel @AssistedInject constructor(
    @Assisted initialState: DeviceSettingsState,
    val daoWrapper: DaoWrapper,
    private val deviceOnlineStatusUseCase: DeviceOnlineStatusUseCase,
    @Dispatcher(LatteDispatchers.IO) private val io: CoroutineDispatcher
) : LatteViewModel<DeviceSettingsState, DeviceSettingsActions, DeviceSettingsEvents>(initialState) {

    /** The camera set up; once given, its capabilities and then its settings are read (sleep delay included). */
    var deviceFacadeDelegate: DeviceFacadeDelegate? = null
        set(value) {
            field = value
            // Setting null starts nothing. Setting any delegate, even the same one again, reads
            // everything once more.
            value?.let(::load)
        }

    /** The camera SDK's own calls for this camera: tg.api.deviceReset. */
    val tg = Tg()

    private fun load(delegate: DeviceFacadeDelegate) {
        viewModelScope.launch(io) {
            val attr = delegate.queryAttribute()
            // If the capability query fails, no setting is read and attr in state keeps its
            // earlier value.
            if (attr is LatteResult.Success) {
                setState { copy(attr = attr.data) }
                // load always asks for the sleep delay; other callers can skip it with
                // sleepVisible false.
                queryAllData(attr.data, true)
            }
        }
    }

    /** Reads from the camera each setting its capabilities offer; the sleep delay when its row shows. */
    fun queryAllData(properties: DeviceAttributeEntity, sleepVisible: Boolean) {
        // Without a delegate nothing is launched, so a call made before the delegate is set is
        // dropped, not queued.
        val delegate = deviceFacadeDelegate ?: return
        viewModelScope.launch(io) {
            // The queries are called in this order inside one coroutine on io, each only when its
            // capability flag is true.
            if (properties.isSupportTurnVol) delegate.queryVolume()
            if (properties.isSupportAutoTracking) delegate.queryAutoTracking()
            if (properties.isSupportAlarm) delegate.queryAlarmBuzzerStatus()
            if (properties.isSupportHumanBody) delegate.queryHumanBodyStatus()
            if (properties.isSupportMicMute) delegate.queryMicState()
            if (properties.isSupportMicSens) delegate.queryMicSens()
            if (properties.isSupportSoundAlarm) delegate.querySoundAlarmState()
            if (properties.isSupportPIR) delegate.queryPir()
            if (sleepVisible) delegate.querySleepTime()
        }
    }

    /** The camera's row with its capabilities and settings, anew on each change; nothing while it has no row. */
    fun getDeviceAndAttr(deviceId: String): Flow<LatteResult<DeviceDetail>> = daoWrapper.deviceDetailFlow(deviceId)
        .filter { it.device != null }
        .distinctUntilChanged()
        .onEach { detail ->
            val sleep = detail.attrValue?.data?.get(DeviceAttributeValueEntity.SLEEP_TIME) as? Number
            // Only a numeric SLEEP_TIME is taken, truncated by toInt (90.7 gives 90). A missing or
            // non-numeric value leaves sleepAwakeTime as it was.
            sleep?.let { setState { copy(sleepAwakeTime = it.toInt()) } }
        }
        .map<DeviceDetail, LatteResult<DeviceDetail>> { LatteResult.Success(it) }
        .flowOn(io)

    /** Whether the cloud finds the camera online; the device row keeps the answer. */
    fun queryOnLineState(deviceId: String): Flow<Boolean> = flow {
        // A camera missing from the use case's answer counts as offline. An exception from the use
        // case or the database is logged by catch, and the flow then ends without emitting.
        val online = deviceOnlineStatusUseCase(listOf(deviceId))[deviceId]?.isOnline ?: false
        daoWrapper.deviceDao.updateOnLineState(deviceId, online)
        emit(online)
    }.catch { LogUtils.e("queryOnLineState", it) }.flowOn(io)

    override fun handle(action: DeviceSettingsActions) {
        // Both actions share leave and differ only in the SDK call that leave passes its callback
        // to.
        when (action) {
            is DeviceSettingsActions.UnbindAction -> leave(action.deviceId) { DeviceManagement.unbind(action.deviceId, it) }
            is DeviceSettingsActions.QuitSharedAction -> leave(action.deviceId) { DeviceSharing.quit(action.deviceId, it) }
            DeviceSettingsActions.HideLoading -> setState { copy(isLoading = false) }
        }
    }

    /** Unbinds or leaves the camera; on success it goes from the database too. */
    private fun leave(deviceId: String, request: (Consumer<Ret>) -> Unit) {
        // isLoading goes on before the request and off once its callback answers, whatever the
        // result.
        setState { copy(isLoading = true) }
        viewModelScope.launch(io) {
            val result = suspendCancellableCoroutine<LatteResult<*>> { continuation ->
                request(Consumer { continuation.resumeSafe(it.asResult()) })
            }
            setState { copy(isLoading = false) }
            // Only LatteResult.Error counts as a failure; any other result is handled as success.
            if (result is LatteResult.Error) {
                _viewEvents.post(DeviceSettingsEvents.ToastMessageEvent(result.message, result.code))
            } else {
                // The camera is disconnected before its row is deleted, and the deletion takes a
                // list holding this one id.
                deviceFacadeDelegate?.disconnect()
                daoWrapper.deviceDao.deleteDevices(listOf(deviceId))
                _viewEvents.post(DeviceSettingsEvents.UnbindSuccessEvent)
            }
        }
    }

    /**
     * An inner class, so tg.api reaches this view model's current deviceFacadeDelegate at call
     * time.
     */
    inner class Tg {
        val api = Api()
    }

    inner class Api {
        /** Sends the PTZ through its self-check; the camera's answer resumes [continuation]. */
        fun deviceReset(continuation: CancellableContinuation<LatteResult<*>>) {
            // asResult turns the PTZ's answer into the LatteResult that resumes the caller's
            // continuation.
            deviceFacadeDelegate?.deviceFacade?.createPtzInstruction()?.reset { continuation.resumeSafe(it.asResult()) }
        }
    }

    /**
     * Hilt builds the view model through this, passing the initial state Mavericks supplies.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DeviceSettingsViewModel, DeviceSettingsState> {
        override fun create(initialState: DeviceSettingsState): DeviceSettingsViewModel
    }

    /**
     * Lets Mavericks create this view model through Hilt's assisted factory.
     */
    companion object : MavericksViewModelFactory<DeviceSettingsViewModel, DeviceSettingsState>
    by HiltMavericksViewModelFactory(DeviceSettingsViewModel::class.java)
}
