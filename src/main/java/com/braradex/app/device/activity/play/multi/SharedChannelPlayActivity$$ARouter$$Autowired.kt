/*
 * Copies the device id, the Wi-Fi flag, the channel to open and the channel count into
 * SharedChannelPlayActivity's fields when ARouter injects it.
 */
package com.braradex.app.device.activity.play.multi

import com.alibaba.android.arouter.facade.template.ISyringe

class `SharedChannelPlayActivity$$ARouter$$Autowired`: ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SharedChannelPlayActivity
        // An absent extra leaves the field at its current value.
        substitute.deviceId = substitute.intent.extras?.getString("deviceId", substitute.deviceId) ?: substitute.deviceId
        substitute.isWifi = substitute.intent.extras?.getBoolean("isWifi", substitute.isWifi) ?: substitute.isWifi
        // Bundle.getInt also returns the default when the key holds a value that is not an int.
        substitute.openIndex = substitute.intent.extras?.getInt("openIndex", substitute.openIndex) ?: substitute.openIndex
        substitute.channelCount = substitute.intent.extras?.getInt("channelCount", substitute.channelCount) ?: substitute.channelCount
    }
}
