/*
 * Copies the bind type and the scan-device-id flag from the intent into ScanQrCodeActivity's
 * fields when ARouter injects it.
 */
package com.braradex.app.device.activity.binding

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScanQrCodeActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScanQrCodeActivity
        // When extras or a key are absent, the field keeps its current value.
        substitute.bindType = substitute.intent.extras?.getString("bindType", substitute.bindType) ?: substitute.bindType
        // getBooleanExtra already returns the default when the key is missing, so no null check is
        // needed here.
        substitute.scanDeviceId = substitute.intent.getBooleanExtra("scanDeviceId", substitute.scanDeviceId)
    }
}
