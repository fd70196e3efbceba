/*
 * Builds a bottom sheet from a title and a list of CommonActionItem, set through chained setters
 * before the sheet is shown. beforeShow rebuilds the rows from the current items each time the
 * sheet is shown. A tap dismisses the sheet first and then passes the tapped item to the listener,
 * if one is set.
 */
package com.braradex.app.device.popup

import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.braradex.app.device.R
import com.lxj.xpopup.core.BottomPopupView

/** One action of a [CommonActionBottom]: its label and text colour. */
data class CommonActionItem(@StringRes val label: Int, @ColorRes val color: Int = android.R.color.black)

/** A sheet of actions at the bottom of the screen; a tap reports the action and closes it. */
class CommonActionBottom(activity: FragmentActivity) : BottomPopupView(activity) {

    private var title: String? = null
    /**
     * submit stores the caller's list itself, so changes the caller makes to it later appear at
     * the next show.
     */
    private var items = mutableListOf<CommonActionItem>()
    private var onItemClick: ((CommonActionItem) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.layout_common_action_popup

    override fun beforeShow() {
        super.beforeShow()
        findViewById<TextView>(android.R.id.title).text = title
        val list = findViewById<LinearLayout>(android.R.id.list)
        // Clearing first keeps rows from piling up when the same sheet is shown again.
        list.removeAllViews()
        items.forEach { item ->
            val row = inflate(context, R.layout.layout_common_action_item, null) as TextView
            row.setText(item.label)
            row.setTextColor(ContextCompat.getColor(context, item.color))
            row.setOnClickListener {
                dismiss()
                onItemClick?.invoke(item)
            }
            list.addView(row)
        }
    }

    fun setTitle(title: String): CommonActionBottom = apply { this.title = title }

    fun submit(items: MutableList<CommonActionItem>): CommonActionBottom = apply { this.items = items }

    fun setOnItemClickListener(listener: (CommonActionItem) -> Unit): CommonActionBottom = apply { onItemClick = listener }
}
