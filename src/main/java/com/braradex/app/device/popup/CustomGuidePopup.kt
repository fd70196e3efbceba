package com.braradex.app.device.popup

import android.content.Context
import android.view.View
import com.braradex.app.device.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells how to reset the camera when it played no prompt; "got it" closes it.
 */
class CustomGuidePopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_guide_dialog
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(com.braradex.core.common.R.id.btn_got).setOnClickListener {
            dismiss()
        }
    }
}
