/*
 * Shows a bottom sheet for one preset point that lets the user delete it, set or remove it as the
 * watch point, or cancel, and each button closes the sheet. setPoint and supportWatchPoint must be
 * set before showing, because beforeShow reads them to fill the title, the button text and the
 * button visibility. The listeners are read only when a button is tapped.
 */
package com.braradex.app.device.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import com.braradex.app.device.R
import com.lxj.xpopup.core.BottomPopupView

class CustomPresetPointPopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_preset_point_popup
    }

    private lateinit var titleView: TextView
    private lateinit var watchPointView: TextView

    private var presetPosition = -1

    private var onDeletePresetPosition: ((position: Int) -> Unit)? = null

    private var onWatchPointChange: ((position: Int) -> Unit)? = null

    private var watchPoint = -1

    var supportWatchPoint = false

    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(android.R.id.title)
        watchPointView = findViewById<TextView>(R.id.btn_watch_point).apply {
            setOnClickListener {
                // This toggles the watch point: it reports -1 if this preset is already the watch
                // point, otherwise the preset's own number. For example, preset 3 with watch point
                // 3 gives -1, and preset 3 with watch point 5 gives 3. A watch point of 0 or below
                // is never treated as current.
                onWatchPointChange?.invoke(if (watchPoint > 0 && watchPoint == presetPosition) -1 else presetPosition)
                dismiss()
            }
        }
        findViewById<View>(R.id.btn_delete).setOnClickListener {
            onDeletePresetPosition?.invoke(presetPosition)
            dismiss()
        }
        findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun setPoint(presetPoint: Int, watchPoint: Int): CustomPresetPointPopup {
        presetPosition = presetPoint
        this.watchPoint = watchPoint
        return this
    }

    fun setOnDeletePresetPosition(listener: (Int) -> Unit): CustomPresetPointPopup {
        onDeletePresetPosition = listener
        return this
    }

    fun setOnWatchPointChange(listener: (Int) -> Unit): CustomPresetPointPopup {
        onWatchPointChange = listener
        return this
    }

    override fun beforeShow() {
        super.beforeShow()
        titleView.text = context.getString(R.string.psp_popup_title, presetPosition)
        watchPointView.setText(if (watchPoint > 0 && watchPoint == presetPosition) R.string.remove_watch_point else R.string.set_to_watch_point)
        watchPointView.visibility = if (supportWatchPoint) View.VISIBLE else View.GONE
    }

}
