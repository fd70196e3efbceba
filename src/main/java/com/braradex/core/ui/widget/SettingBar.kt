/*
 * Builds a settings row in code. Two TextViews become the FrameLayout's first children and are
 * filled from the bar_leftText and bar_rightText attributes, or later from the chainable setters.
 * Children from the layout are added after them, so they draw above them.
 */
package com.braradex.core.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.braradex.core.ui.R

/**
 * A settings row: a label on the left, a value on the right (app:bar_leftText, app:bar_rightText).
 * Views the layout puts inside, such as a switch, sit at the row's end.
 */
class SettingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftView = TextView(context)
    private val rightView = TextView(context)

    init {
        // 16 dp side padding and a 52 dp minimum height, converted to pixels with the screen
        // density.
        val padding = (16 * resources.displayMetrics.density).toInt()
        minimumHeight = (52 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        leftView.gravity = Gravity.CENTER_VERTICAL
        rightView.gravity = Gravity.CENTER_VERTICAL
        // The typed array is recycled after reading; a missing attribute leaves that text null,
        // which shows as empty.
        context.obtainStyledAttributes(attrs, R.styleable.SettingBar).apply {
            leftView.text = getText(R.styleable.SettingBar_bar_leftText)
            rightView.text = getText(R.styleable.SettingBar_bar_rightText)
            recycle()
        }
    }

    fun setLeftText(@StringRes id: Int): SettingBar = apply { leftView.setText(id) }

    fun setRightText(text: CharSequence?): SettingBar = apply { rightView.text = text }

    /**
     * The drawable goes on the end side of the right text, after it in left-to-right layouts.
     */
    fun setRightDrawable(drawable: Drawable?): SettingBar = apply {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }
}
