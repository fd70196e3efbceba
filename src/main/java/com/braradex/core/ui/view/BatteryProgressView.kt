package com.braradex.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The battery gauge of a camera's player bar; the layouts only place it. */
class BatteryProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttr: Int = 0,
) : View(context, attributeSet, styleAttr)
