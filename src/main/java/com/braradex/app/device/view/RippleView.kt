package com.braradex.app.device.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.braradex.core.ui.R

/**
 * Circles that widen from the centre while the view is shown: app:cColor, app:cSpeed (dp a
 * frame), app:cDensity (dp between circles), app:cCircleMinWidth (the smallest circle),
 * app:cIsFill (discs, not rings) and app:cIsAlpha (fading towards the edge). The attributes are
 * read through the R that aapt writes, as aapt v1 cannot pin attributes to the committed R's ids.
 */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private val speed: Float
    private val gap: Float
    private val minRadius: Float
    private val fade: Boolean

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RippleView).apply {
            paint.color = getColor(R.styleable.RippleView_cColor, Color.BLUE)
            paint.style = if (getBoolean(R.styleable.RippleView_cIsFill, false)) Paint.Style.FILL else Paint.Style.STROKE
            paint.strokeWidth = 2 * density
            speed = getInt(R.styleable.RippleView_cSpeed, 1) * density
            gap = getInt(R.styleable.RippleView_cDensity, 20).coerceAtLeast(1) * density
            minRadius = getDimension(R.styleable.RippleView_cCircleMinWidth, 0f) / 2
            fade = getBoolean(R.styleable.RippleView_cIsAlpha, true)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxRadius = minOf(width, height) / 2f
        var radius = minRadius + SystemClock.uptimeMillis() / FRAME_MS * speed % gap
        while (radius <= maxRadius) {
            paint.alpha = if (fade) (255 * (1 - radius / maxRadius)).toInt() else 255
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
            radius += gap
        }
        if (isShown) postInvalidateDelayed(FRAME_MS)
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}
