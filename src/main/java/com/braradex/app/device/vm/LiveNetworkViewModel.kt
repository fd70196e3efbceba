/*
 * Keeps live-page settings in MMKV and measures the app's download rate. QueryConfigureAction
 * reads two show flags into state. If speed display is on, it starts one coroutine that samples
 * the app's received byte count every second and writes the change as KB/s text into netSpeed.
 * Mute and quality reads and writes go straight to MMKV. Only getMuteState publishes into state;
 * getCurrentQuality returns its value directly.
 */
package com.braradex.app.device.vm

import android.net.TrafficStats
import android.os.Process
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.common.utils.LiveNetworkShowConfigure
import com.tange.core.media.source.impl.live.LiveResolutions
import com.tencent.mmkv.MMKV
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Whether a camera's live sound is muted. */
data class LiveStatus(val mute: Boolean) {
    fun isMute() = mute
}

data class LiveNetworkState(
    val liveStatus: Async<LiveStatus> = Uninitialized,
    val showConfigure: Async<LiveNetworkShowConfigure> = Uninitialized,
    val netSpeed: String = "",
) : MavericksState

sealed class LiveNetworkActions {
    /** Reads which live figures to show and starts measuring the network speed. */
    data class QueryConfigureAction(val deviceId: String) : LiveNetworkActions()
}

/**
 * What the live page keeps on this phone: mute per camera, the live figures shown, and the
 * quality chosen per channel (key "deviceId_channel"); and the phone's download speed, each second.
 */
class LiveNetworkViewModel @AssistedInject constructor(
    @Assisted initialState: LiveNetworkState,
) : LatteViewModel<LiveNetworkState, LiveNetworkActions, LatteViewEvents>(initialState) {

    /**
     * This is a getter, so the default MMKV instance is fetched on each use rather than held in a
     * field.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()
    /**
     * Guards against a second measuring loop. It is set on the first query with speed shown and
     * never cleared, so later queries start nothing. The loop ends only when viewModelScope is
     * cancelled, even if the speed flag is later saved as false.
     */
    private var speedJob: Job? = null

    override fun handle(action: LiveNetworkActions) {
        when (action) {
            is LiveNetworkActions.QueryConfigureAction -> {
                // Both flags read as true when nothing has been saved. These keys are global, not
                // per device.
                val configure = LiveNetworkShowConfigure(
                    mmkv.decodeBool(SHOW_FRAME_RATE, true),
                    mmkv.decodeBool(SHOW_SPEED, true)
                )
                setState { copy(showConfigure = Success(configure)) }
                if (configure.showSpeed && speedJob == null) speedJob = viewModelScope.launch { measureSpeed() }
            }
        }
    }

    /**
     * Worked example: last is 10,240 bytes and a second later now is 61,440 bytes. The difference
     * is 51,200, and 51,200 / 1024 = 50.0, which is shown as "50.00KB/s".
     */
    private suspend fun measureSpeed() {
        val format = DecimalFormat("0.00")
        // TrafficStats returns a negative value where counts are unavailable, so both samples are
        // clamped to zero before any subtraction.
        var last = TrafficStats.getUidRxBytes(Process.myUid()).coerceAtLeast(0)
        while (true) {
            // delay suspends and throws when the scope is cancelled, which is the only way out of
            // this loop.
            delay(1000)
            val now = TrafficStats.getUidRxBytes(Process.myUid()).coerceAtLeast(0)
            // If the counter drops between samples, the difference is negative and is clamped to
            // 0, so "0.00KB/s" is shown instead of a negative rate.
            val speed = format.format((now - last).coerceAtLeast(0) / 1024.0) + "KB/s"
            last = now
            setState { copy(netSpeed = speed) }
        }
    }

    fun getMuteState(deviceId: String) {
        // The key is the mute prefix plus the device id, and a missing key reads as not muted.
        setState { copy(liveStatus = Success(LiveStatus(mmkv.decodeBool(MUTE + deviceId, false)))) }
    }

    fun updateMute(deviceId: String, isMute: Boolean) {
        // This only stores the value. liveStatus is not updated, so a screen that needs the new
        // value must call getMuteState again.
        mmkv.encode(MUTE + deviceId, isMute)
    }

    /** The quality saved under [key], null without one. */
    fun getCurrentQuality(key: String): LiveResolutions? =
        mmkv.decodeString(QUALITY + key, null)?.let { name -> LiveResolutions.values().firstOrNull { it.name == name } }

    /**
     * Stores the enum constant's name, which getCurrentQuality matches back. A saved name that no
     * longer matches any constant reads as null.
     */
    fun updateCurrentQuality(key: String, resolutions: LiveResolutions) {
        mmkv.encode(QUALITY + key, resolutions.name)
    }

    companion object : MavericksViewModelFactory<LiveNetworkViewModel, LiveNetworkState> by HiltMavericksViewModelFactory<LiveNetworkViewModel, LiveNetworkState>(
        LiveNetworkViewModel::class.java
    ) {
        private const val MUTE = "live_mute_"
        private const val QUALITY = "live_quality_"
        private const val SHOW_FRAME_RATE = "live_show_frame_rate"
        private const val SHOW_SPEED = "live_show_speed"
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<LiveNetworkViewModel, LiveNetworkState> {
        override fun create(state: LiveNetworkState): LiveNetworkViewModel
    }
}
