/*
 * Drives device binding in one of two ways: it sends the binding configuration over Bluetooth and
 * then polls the bind state, or it polls the server for a given device id. A countdown starts when
 * the view model is built and writes the remaining seconds into the state. Each success path
 * cancels that countdown, and its active flag also ends the direct polling loop. Results reach the
 * view as ConnectEvents posted through _viewEvents.
 */
package com.braradex.app.device.vm

import android.content.Context
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.blankj.utilcode.util.LogUtils
import com.braradex.app.device.utils.ChooseType
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.common.utils.countdown
import com.braradex.core.data.utils.RequestCommon.tgRequest
import com.braradex.core.data.result.LatteResult
import com.tange.feature.binding.connect.bt.DeviceBindingConnectionByBluetooth
import com.tange.feature.binding.query.DeviceBindingQuery
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectViewModel @AssistedInject constructor(
    @Assisted initialState: ConnectState,
    private val context: Context,
) : LatteViewModel<ConnectState, ConnectAction, ConnectEvents>(initialState) {

    /**
     * Lets the framework build this view model through Hilt, which goes through the assisted
     * Factory below to pass in the initial state.
     */
    companion object : MavericksViewModelFactory<ConnectViewModel, ConnectState> by HiltMavericksViewModelFactory<ConnectViewModel, ConnectState>(
        ConnectViewModel::class.java
    ) {
        const val COUNT_DOWN_TOTAL = 150
    }

    // Ticks every second; the remaining seconds go into the state and a timeout is posted at zero.
    val job = countdown(150_000L, 1000L) { millis ->
        val seconds = (millis / 1000).toInt()
        // Integer division truncates, so 1999 ms left is shown as 1, and the timeout is posted
        // only on a tick reporting under 1000 ms.
        setState {
            copy(count = seconds)
        }
        if (seconds == 0) {
            _viewEvents.post(ConnectEvents.TimeOutEvent)
        }
    }

    /**
     * The plain action starts bind state polling at once, while the Bluetooth action first sends
     * the configuration to the given address.
     */
    override fun handle(action: ConnectAction) {
        when (action) {
            is ConnectAction.QueryBindStateAction -> {
                bindingConfiguration(action.bindingConfiguration)
            }

            is ConnectAction.QueryBtBindStateAction -> {
                btChannelTransmission(action.bindingConfiguration, action.address)
            }

        }
    }

    /**
     * Holds the latest Bluetooth connection so that onCleared can destroy it.
     */
    private var bluetoothConnect: DeviceBindingConnectionByBluetooth? = null

    /**
     * A single shared query instance, created on first use, which bindingConfiguration stops and
     * restarts.
     */
    private val bindQuery by lazy { DeviceBindingQuery() }

    private fun btChannelTransmission(configuration: String, address: String) {
        val bluetooth = DeviceBindingConnectionByBluetooth(context, address).apply {
            setWriteCharactersUUIDs(
                listOf(
                    "0000FF01-0000-1000-8000-00805F9B34FB",
                    "0000fec8-0000-1000-8000-00805f9b34fb"
                )
            )
        }
        bluetoothConnect = bluetooth
        // Polling starts only after the send succeeds. A failed send is just logged and leaves the
        // countdown running toward the timeout.
        bluetooth.sendAfterConnected(configuration) {
            LogUtils.i("bluetoothConnect sendAfterConnected:${it}")
            if (it.success) {
                LogUtils.i("蓝牙配网信息发送成功！开始轮询配网状态 ...")
                bindingConfiguration(configuration)
            }
        }
    }

    private fun bindingConfiguration(configuration: String) {
        LogUtils.i("bindingConfiguration:$configuration")
        // Each call waits 3 seconds on the main thread, then stops any running query before
        // starting one for this configuration, so repeated calls leave one query active.
        viewModelScope.launch(Dispatchers.Main) {
            delay(3000)
            bindQuery.apply {
                stop()
                start(configuration) {
                    LogUtils.i("bindingConfiguration it:${it}")
                    LogUtils.i("设备绑定状态查询 code:${it.code} message:${it.message}")
                    // A result counts as a bind only when it succeeds with non-empty data. That
                    // data is posted as the device id, and the countdown is cancelled so no
                    // timeout follows.
                    if (it.success) {
                        if (!it.data.isNullOrEmpty()) {
                            job.cancel()
                            _viewEvents.post(ConnectEvents.BindSuccessEvent(it.data!!))
                            return@start
                        }
                    }
                    LogUtils.i("设备绑定状态查询失败")
                }
            }
        }
    }

    /**
     * Requests the binding result and then repeats every 3 seconds for as long as the countdown
     * job is active. If the first request fails with an unlisted error code, requests keep
     * repeating at roughly 3-second intervals until the countdown ends and the loop breaks.
     */
    fun deviceBindingDirectly(deviceId: String, type: ChooseType? = null) {
        viewModelScope.launch {
            LogUtils.e(">>>>>>>> $type")
            var result = tgRequest { deviceBindingResult(it, type, deviceId) }
            while (true) {
                if (result is LatteResult.SuccessNone) {
                    job.cancel()
                    _viewEvents.post(ConnectEvents.BindSuccessEvent(deviceId))
                } else if (result is LatteResult.Error){
                    when (result.code) {
                        // Both error branches post a failure and cancel the countdown, which ends
                        // the loop at the check below.
                        50932, 51933 ->{
                            _viewEvents.post(ConnectEvents.BindFailedEvent(result.message))
                            job.cancel()
                        }
                        51934 -> {
                            job.cancel()
                            _viewEvents.post(ConnectEvents.BindFailedEvent(result.message))
                        }
                    }
                }
                if (!job.isActive){
                  break
                }
                delay(3000)
                // Checking again after the wait stops the loop if a timeout or another success
                // path cancelled the countdown during the delay.
                if (!job.isActive){
                  break
                }
                LogUtils.e(">>>>>>>> $type")
                result = tgRequest { deviceBindingResult(it, type, deviceId) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown and the bind state polling, so nothing is posted after the view
        // model is gone.
        job.cancel()
        bindQuery.stop()
        // Destroys the connection only if a Bluetooth action created one.
        bluetoothConnect?.destroy()
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ConnectViewModel, ConnectState> {
        override fun create(state: ConnectState): ConnectViewModel
    }
}
