/*
 * Copies route arguments into a BindingDeviceApSearchActivity; inject must receive that activity,
 * or the cast throws ClassCastException.
 */
package com.braradex.app.device.activity.binding

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindingDeviceApSearchActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindingDeviceApSearchActivity
        // With no extras or no "configure" key, the field keeps its current value, which starts
        // empty.
        substitute.configure = substitute.intent.extras?.getString("configure", substitute.configure) ?: substitute.configure
    }
}
