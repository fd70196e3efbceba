package com.braradex.app.device.activity.play.multi

import com.braradex.app.device.vm.LiveNetworkState

internal object LiveShowConfigureAccessor {
    /**
     * Named selector for showConfigure, for use where a function is expected.
     */
    fun get(state: LiveNetworkState) = state.showConfigure
}
