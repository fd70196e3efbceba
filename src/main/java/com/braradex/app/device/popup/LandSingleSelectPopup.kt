/*
 * Turns a list of options into labelled rows that the popup rebuilds on each show. attach maps
 * every option to its label once and wraps the listener, so a tapped row index returns that option
 * and its index. A tap dismisses the popup and then reports the pick.
 */
package com.braradex.app.device.popup

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braradex.app.device.R
import com.lxj.xpopup.core.CenterPopupView

/** A single choice for the landscape player (speed, quality): a tap picks an entry and closes. */
class LandSingleSelectPopup(context: AppCompatActivity) : CenterPopupView(context) {

    private var labels: List<String> = emptyList()
    private var onPick: ((Int) -> Unit)? = null
    private var selectedIndex = -1

    override fun getImplLayoutId() = R.layout.layout_land_single_popup

    fun <T> attach(options: List<T>, transform: (T) -> String, listener: (T, Int) -> Unit): LandSingleSelectPopup = apply {
        labels = options.map(transform)
        // labels and options share indices, so the index from a row always names the matching
        // option.
        onPick = { listener(options[it], it) }
    }

    fun setSelectedIndex(index: Int): LandSingleSelectPopup = apply { selectedIndex = index }

    override fun beforeShow() {
        super.beforeShow()
        val list = findViewById<LinearLayout>(android.R.id.list)
        // Clearing first keeps repeated shows from stacking duplicate rows.
        list.removeAllViews()
        labels.forEachIndexed { index, label ->
            val item = LayoutInflater.from(context).inflate(R.layout.layout_land_single_item, list, false) as TextView
            item.text = label
            // An index of -1, or one past the last label, marks no row.
            item.isSelected = index == selectedIndex
            item.setOnClickListener {
                dismiss()
                onPick?.invoke(index)
            }
            list.addView(item)
        }
    }
}
