package com.braradex.app.device.activity.binding

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.braradex.app.device.utils.ChooseType

/**
 * "Start add" on the camera found over Bluetooth at [mac]: the Wi-Fi form takes the network and
 * sends it to that address through binding connect; the search closes. Without an address it does
 * nothing.
 */
class StartAddClick(private val mac: String, private val activity: BindingBluetoothScanActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (mac.isEmpty()) return
        ARouter.getInstance().build("/device/wifi_configure")
            .withString("type", ChooseType.BLE.name)
            .withString("address", mac)
            .navigation()
        activity.finish()
    }
}
