/*
 * When LoadApWifiInfo is handled, reads the SSID of the Wi-Fi network the phone is connected to,
 * on the IO dispatcher. A usable name is stored in apName and also posted as ApNameEvent, so a
 * screen can react once through the event or read the name from state later. Without a usable name
 * neither happens, and state keeps its previous value.
 */
package com.braradex.app.device.vm

import android.content.Context
import android.net.wifi.WifiManager
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.common.platform.LatteViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** The name of the Wi-Fi network the phone is on, once read. */
data class WifiConfigureState(val apName: String = "") : MavericksState

sealed class WifiConfigureAction {
    /** Reads the Wi-Fi network the phone is on (a camera's access point after joining it). */
    object LoadApWifiInfo : WifiConfigureAction()
}

sealed class WifiConfigureEvent : LatteViewEvents {
    data class ApNameEvent(val name: String) : WifiConfigureEvent()
}

class WifiConfigureViewModel @AssistedInject constructor(
    @Assisted initialState: WifiConfigureState,
    private val context: Context,
    @Dispatcher(LatteDispatchers.IO) private val io: CoroutineDispatcher,
) : LatteViewModel<WifiConfigureState, WifiConfigureAction, WifiConfigureEvent>(initialState) {

    companion object : MavericksViewModelFactory<WifiConfigureViewModel, WifiConfigureState> by HiltMavericksViewModelFactory<WifiConfigureViewModel, WifiConfigureState>(
        WifiConfigureViewModel::class.java
    )

    override fun handle(action: WifiConfigureAction) {
        when (action) {
            // Each LoadApWifiInfo launches a new read, so repeated loads post the event again even
            // when the name has not changed. If getSystemService returns no WifiManager, ssid is
            // null and nothing is posted.
            WifiConfigureAction.LoadApWifiInfo -> viewModelScope.launch(io) {
                // The system quotes a readable name and hides an unknown one: nothing is posted
                // without a name.
                val ssid = context.getSystemService(WifiManager::class.java)?.connectionInfo?.ssid
                // Example: "\"Cam_AP\"" becomes Cam_AP, while "<unknown ssid>" or an empty name
                // returns early. removeSurrounding only strips a name quoted at both ends, so an
                // unquoted name passes through unchanged.
                val name = ssid?.removeSurrounding("\"")?.takeIf { it.isNotEmpty() && it != WifiManager.UNKNOWN_SSID }
                    ?: return@launch
                // State is set before the event is posted.
                setState { copy(apName = name) }
                _viewEvents.post(WifiConfigureEvent.ApNameEvent(name))
            }
        }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<WifiConfigureViewModel, WifiConfigureState> {
        override fun create(state: WifiConfigureState): WifiConfigureViewModel
    }
}
