/*
 * Copies the binding configuration, device id, address and type from the launching intent's extras
 * into BindingConnectActivity's fields when ARouter injects it.
 */
package com.braradex.app.device.activity.binding

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindingConnectActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // The service is only stored, because the string extras here need no deserialization.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target throws ClassCastException here.
        val substitute = target as BindingConnectActivity
        // An absent extra leaves the field at its current value.
        substitute.bindingConfiguration = substitute.intent.extras?.getString("bindingConfiguration", substitute.bindingConfiguration) ?: substitute.bindingConfiguration
        substitute.deviceId = substitute.intent.extras?.getString("deviceId", substitute.deviceId) ?: substitute.deviceId
        substitute.address = substitute.intent.extras?.getString("address", substitute.address) ?: substitute.address
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?: substitute.type
    }
}
