package com.braradex.core.ui.ktx

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/** The activity behind this context, through its wrappers; null when there is none. */
val Context.appCompatActivity: AppCompatActivity?
    get() = this as? AppCompatActivity ?: (this as? ContextWrapper)?.baseContext?.appCompatActivity
