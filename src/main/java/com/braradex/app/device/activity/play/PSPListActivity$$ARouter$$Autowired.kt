/*
 * Copies the deviceId extra into PSPListActivity; without it the field keeps its current value.
 */
package com.braradex.app.device.activity.play

import com.alibaba.android.arouter.facade.template.ISyringe

class `PSPListActivity$$ARouter$$Autowired`: ISyringe {
    override fun inject(target: Any) {
        val substitute = target as PSPListActivity
        substitute.deviceId = substitute.intent.extras?.getString("deviceId") ?: substitute.deviceId
    }
}
