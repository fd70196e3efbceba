/*
 * Callers chain setSelectDate and onDateChange, then show the popup. beforeShow rebuilds the rows
 * on every showing, counting back from today, which is the construction time unless setToday
 * replaces it.
 */
package com.braradex.app.device.activity.play.popup

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.braradex.app.device.R
import com.braradex.core.ui.view.scheduletimeruler.simpleDateFormatMD
import com.lxj.xpopup.core.BottomPopupView
import java.util.Calendar
import java.util.Date

/**
 * The playback day chooser: the [DAYS] days up to today, newest first, the chosen one selected; a
 * tap hands the day on and closes.
 */
class CalendarPopup(context: Context) : BottomPopupView(context) {

    private var today: Date = Date()
    private var selected: Date? = null
    private var onDateChange: ((Date) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.layout_calendar_pop_up

    fun setToday(date: Date) {
        today = date
    }

    fun setSelectDate(date: Date) = apply { selected = date }

    fun onDateChange(block: (Date) -> Unit) = apply { onDateChange = block }

    override fun beforeShow() {
        super.beforeShow()
        // Cleared first so repeated showings do not stack rows.
        val list = findViewById<LinearLayout>(R.id.playback_date_list).apply { removeAllViews() }
        val format = simpleDateFormatMD
        // back 0 is today; back DAYS-1 is the oldest row, 29 days earlier.
        for (back in 0 until DAYS) {
            // Calendar rolls across month ends: in a non-leap year, today March 2 with back 3
            // gives February 27.
            val day = Calendar.getInstance().apply { time = today; add(Calendar.DAY_OF_MONTH, -back) }.time
            list.addView(TextView(context).apply {
                text = format.format(day)
                setPadding(0, 24, 0, 24)
                // Matched by formatted text, so the time of day is ignored; with no selection, no
                // row is marked.
                isSelected = selected?.let { format.format(it) } == text
                setTextColor(if (isSelected) 0xFF1F4FA0.toInt() else 0xFF222222.toInt())
                setOnClickListener {
                    onDateChange?.invoke(day)
                    dismiss()
                }
            })
        }
    }

    companion object {
        const val DAYS = 30
    }
}
