/*
 * Copies the deviceId extra into BindingNameConfigureActivity's field when ARouter injects it;
 * BindingConnectActivity passes the id of the camera just bound.
 */
package com.braradex.app.device.activity.binding

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindingNameConfigureActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target throws ClassCastException here.
        val substitute = target as BindingNameConfigureActivity
        // An absent extra leaves the field at its current value.
        substitute.deviceId = substitute.intent.extras?.getString("deviceId", substitute.deviceId) ?: substitute.deviceId
    }
}
