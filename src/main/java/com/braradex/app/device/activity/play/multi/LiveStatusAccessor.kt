/*
 * Selector that reads liveStatus from a LiveNetworkState, so callers can pass it where a function
 * is needed.
 */
package com.braradex.app.device.activity.play.multi

import com.braradex.app.device.vm.LiveNetworkState

internal object LiveStatusAccessor {
    fun get(state: LiveNetworkState) = state.liveStatus
}
