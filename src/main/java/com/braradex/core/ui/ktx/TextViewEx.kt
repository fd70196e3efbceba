package com.braradex.core.ui.ktx

import android.widget.TextView
import androidx.core.widget.doOnTextChanged

/** Calls [block] after every change of the text. */
fun TextView.onTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    doOnTextChanged { text, start, before, count -> block(text, start, before, count) }
}
