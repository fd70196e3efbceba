package com.braradex.app.device.manager

import com.braradex.core.ai.utils.asResult
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.device.facade.ConnectStatus
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.device.facade.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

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
}
