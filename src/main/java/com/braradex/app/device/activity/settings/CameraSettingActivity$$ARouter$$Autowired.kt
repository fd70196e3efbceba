/*
 * Copies the deviceId extra from the launching intent into CameraSettingActivity when ARouter
 * injects it, after fetching a SerializationService into a field.
 */
package com.braradex.app.device.activity.settings

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CameraSettingActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a CameraSettingActivity; any other type makes this cast throw
        // ClassCastException.
        val substitute = target as CameraSettingActivity
        // When extras or the "deviceId" key are absent, the field keeps its current value.
        substitute.deviceId = substitute.intent.extras?.getString("deviceId", substitute.deviceId) ?: substitute.deviceId
    }
}
