package com.braradex.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text field read and filled as plain text. */
class InputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The text without the spaces around it. */
    val textEx: String get() = text?.toString()?.trim().orEmpty()

    /** Replaces the text and puts the cursor at its end. */
    fun setTextEx(value: String) {
        setText(value)
        setSelection(value.length)
    }
}
