/*
 * Reacts to each online value from a flow. If the device is online and the player is connected, it
 * re-queries the device status. If online but not connected, it clears isQueryProperties and
 * reconnects. If offline, it stops the player and reports DeviceOfflineException after an 800 ms
 * delay posted on the player view.
 */
package com.braradex.app.device.activity.play.multi

import com.blankj.utilcode.util.LogUtils
import com.braradex.core.ui.widget.videoplayer.exception.DeviceOfflineException
import kotlinx.coroutines.flow.FlowCollector

internal class OnLineStateCollector(
    private val activity: SharedChannelPlayActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LogUtils.e("checkOnLineState isOnLine = $value")
        if (value) {
            if (activity.binding.playerView.connected()) {
                activity.queryDeviceStatus()
            } else {
                activity.isQueryProperties.set(false)
                activity.binding.playerView.connect()
            }
        } else {
            activity.binding.playerView.postDelayed({
                activity.binding.playerView.stop()
                activity.controller.onError(DeviceOfflineException())
            }, 800)
        }
    }
}
