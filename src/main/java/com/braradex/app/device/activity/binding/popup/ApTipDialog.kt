package com.braradex.app.device.activity.binding.popup

import android.content.Context
import android.view.View
import com.braradex.app.device.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells to power the camera on so that it opens its hotspot; "got it" closes the tip and calls
 * the listener.
 */
class ApTipDialog(context: Context) : CenterPopupView(context) {
    private var listener: (() -> Unit)? = null

    fun setOnClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.layout_ap_tip_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(com.braradex.core.common.R.id.btn_got).setOnClickListener {
            dismiss()
            listener?.invoke()
        }
    }
}
