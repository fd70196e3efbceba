package com.braradex.app.device.popup

import android.content.Context
import android.view.View
import android.widget.EditText
import com.braradex.app.device.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Adds a camera by the id on its label: confirm hands the typed id (trimmed, when there is one) to
 * the listener and closes; cancel only closes.
 */
class CustomDeviceAddPopup(context: Context) : CenterPopupView(context) {
    private var listener: ((uuid: String) -> Unit)? = null

    fun setOnClickListener(listener: (uuid: String) -> Unit): CustomDeviceAddPopup = apply { this.listener = listener }

    override fun getImplLayoutId(): Int = R.layout.layout_device_add_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_confirm).setOnClickListener {
            val uuid = findViewById<EditText>(R.id.device_id).text.toString().trim()
            if (uuid.isEmpty()) return@setOnClickListener
            dismiss()
            listener?.invoke(uuid)
        }
    }
}
