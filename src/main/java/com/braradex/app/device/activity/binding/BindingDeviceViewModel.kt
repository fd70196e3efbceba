/*
 * Holds the binding configuration text and fills it from one action. handle passes the Wi-Fi name
 * and password to BindingConfiguration.create and stores the text only when the response succeeds
 * with data. WifiConfigureActivity observes the field and moves on once it is not empty.
 */
package com.braradex.app.device.activity.binding

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.common.platform.LatteViewModel
import com.tange.feature.binding.configuration.BindingConfiguration
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The text a new camera reads to join the Wi-Fi and the account; empty until made. */
data class BindingDeviceState(val bindingConfiguration: String = "") : MavericksState

sealed class BindingDeviceAction {
    /**
     * Both values go to BindingConfiguration.create unchanged, as typed in the form.
     */
    data class CreateConfigurationAction(val ssid: String, val password: String) : BindingDeviceAction()
}

class BindingDeviceViewModel @AssistedInject constructor(
    @Assisted initialState: BindingDeviceState,
) : LatteViewModel<BindingDeviceState, BindingDeviceAction, LatteViewEvents>(initialState) {

    companion object : MavericksViewModelFactory<BindingDeviceViewModel, BindingDeviceState> by HiltMavericksViewModelFactory<BindingDeviceViewModel, BindingDeviceState>(
        BindingDeviceViewModel::class.java
    )

    override fun handle(action: BindingDeviceAction) {
        when (action) {
            // The cloud hands out the binding token the configuration carries; a refused one
            // leaves the configuration empty.
            is BindingDeviceAction.CreateConfigurationAction ->
                BindingConfiguration.create(action.ssid, action.password) { resp ->
                    val configuration = resp.data
                    // A failed or data-less response leaves the state as it was, so an earlier
                    // configuration stays and observers see no change.
                    if (resp.success && configuration != null) setState { copy(bindingConfiguration = configuration) }
                }
        }
    }

    /**
     * Lets Hilt create the view model with the initial state that Mavericks supplies.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<BindingDeviceViewModel, BindingDeviceState> {
        override fun create(state: BindingDeviceState): BindingDeviceViewModel
    }
}
