package com.braradex.app.device.vm

import com.airbnb.mvrx.MavericksState

/** The seconds left before binding gives up. */
data class ConnectState(val count: Int = ConnectViewModel.COUNT_DOWN_TOTAL) : MavericksState

sealed class ConnectAction {
    /** Polls the cloud for the camera that reads this configuration (QR code or access point). */
    data class QueryBindStateAction(val bindingConfiguration: String) : ConnectAction()

    /** Writes the configuration to the camera at this Bluetooth address, then polls as above. */
    data class QueryBtBindStateAction(val bindingConfiguration: String, val address: String) : ConnectAction()
}
