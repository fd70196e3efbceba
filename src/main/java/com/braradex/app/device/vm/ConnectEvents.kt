/*
 * Defines the outcomes the connect screen can receive: a timeout, a bind success carrying the
 * device id, a bind failure, or a toast.
 */
package com.braradex.app.device.vm

import com.braradex.core.common.platform.LatteViewEvents

sealed class ConnectEvents : LatteViewEvents {
    object TimeOutEvent : ConnectEvents()
    data class BindSuccessEvent(val deviceId: String) : ConnectEvents()
    data class BindFailedEvent(val message: String) : ConnectEvents()
    data class ToastMessage(val message: String) : ConnectEvents()
}
