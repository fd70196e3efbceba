package com.braradex.app.device.activity.play.popup

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.braradex.app.device.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Presets by number: go to the preset with the typed number, set it where the camera looks now,
 * or open the preset list. A number outside 1 to the camera's highest index is refused.
 */
class CustomPSPopup(activity: FragmentActivity) : BottomPopupView(activity) {

    private var max = 256
    private var onSetPsp: ((Int) -> Unit)? = null
    private var onShowList: (() -> Unit)? = null
    private var onGoPsp: ((Int) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.layout_psp_action

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(android.R.id.button1).setOnClickListener { typedIndex()?.let { onGoPsp?.invoke(it) } }
        findViewById<View>(R.id.btn_set_psp).setOnClickListener { typedIndex()?.let { onSetPsp?.invoke(it) } }
        findViewById<View>(R.id.btn_psp_list).setOnClickListener {
            dismiss()
            onShowList?.invoke()
        }
    }

    private fun typedIndex(): Int? =
        findViewById<EditText>(R.id.edit).text.toString().toIntOrNull()?.takeIf { it in 1..max }
            ?: null.also { ToastUtils.showShort(context.getString(R.string.psp_input_tip, max)) }

    fun setMax(max: Int) {
        this.max = max
    }

    fun setOnSetPsp(listener: (Int) -> Unit): CustomPSPopup = apply { onSetPsp = listener }

    fun setOnShowList(listener: () -> Unit): CustomPSPopup = apply { onShowList = listener }

    fun setOnGoPsp(listener: (Int) -> Unit): CustomPSPopup = apply { onGoPsp = listener }
}
