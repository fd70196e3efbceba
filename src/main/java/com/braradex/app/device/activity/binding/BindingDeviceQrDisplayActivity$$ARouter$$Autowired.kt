/*
 * Copies the Wi-Fi name and password extras into BindingDeviceQrDisplayActivity's fields;
 * WifiConfigureActivity puts both, as typed in its form.
 */
package com.braradex.app.device.activity.binding

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindingDeviceQrDisplayActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target throws ClassCastException here.
        val substitute = target as BindingDeviceQrDisplayActivity
        // An absent extra leaves the field at its current value.
        substitute.ssid = substitute.intent.extras?.getString("ssid", substitute.ssid) ?: substitute.ssid
        substitute.password = substitute.intent.extras?.getString("password", substitute.password) ?: substitute.password
    }
}
