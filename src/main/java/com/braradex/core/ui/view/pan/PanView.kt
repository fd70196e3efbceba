/*
 * Draws a round direction pad and turns touches into positions. On ACTION_DOWN it picks the
 * position under the finger and arms a delayed long-press runnable on the main looper. On
 * ACTION_UP or CANCEL it removes that runnable and reports the release, with whether the long
 * press fired. The pressed field is shared by the touch handling, the runnable and onDraw, which
 * highlights the pressed arrow or the centre.
 */
package com.braradex.core.ui.view.pan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min

/**
 * A round pad: positions 1 left, 2 up, 3 right, 4 down around 5, the centre. A press held past the
 * long-press timeout is reported by [OnPositionChangeListener.onLongPress]; lifting the finger by
 * [OnPositionChangeListener.onClickUp].
 */
class PanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnPositionChangeListener {
        fun onLongPress(position: Int)
        fun onClickUp(position: Int, isLongPress: Boolean)
    }

    private var listener: OnPositionChangeListener? = null
    /**
     * 0 means nothing is pressed; positionAt never returns 0, so every down leads to a report on
     * up.
     */
    private var pressed = 0
    private var isLongPress = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fires only if the finger is still down after the timeout, since up removes it; it reports
     * the position pressed at that moment.
     */
    private val longPress = Runnable {
        isLongPress = true
        listener?.onLongPress(pressed)
    }

    fun setOnPositionChangeListener(listener: OnPositionChangeListener?) {
        this.listener = listener
    }

    /** The position under ([x], [y]): the inner third of the radius is the centre. */
    fun positionAt(x: Float, y: Float): Int {
        val dx = x - width / 2f
        val dy = y - height / 2f
        return when {
            // Example: in a 300×300 view the centre circle has a radius of 50 px. A touch at
            // (180,150) is 30 px from the middle and gives 5. A touch at (250,150) has dx=100
            // beating dy=0 and gives 3. When |dx| equals |dy|, the touch falls to up or down.
            hypot(dx, dy) < min(width, height) / 6f -> 5
            abs(dx) > abs(dy) -> if (dx < 0) 1 else 3
            else -> if (dy < 0) 2 else 4
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressed = positionAt(event.x, event.y)
                isLongPress = false
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout().toLong())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPress)
                // Passes isLongPress so the listener can tell a short tap from the end of a held
                // press.
                if (pressed != 0) listener?.onClickUp(pressed, isLongPress)
                pressed = 0
                invalidate()
            }
        }
        // Returns true for every event so the view keeps receiving the rest of the gesture after
        // the down.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = min(width, height) / 2f
        paint.color = Color.parseColor("#37474F")
        canvas.drawCircle(cx, cy, r, paint)
        // Arrows sit two thirds of the radius out from the centre; each glyph is shifted down a
        // third of its text size to centre it vertically.
        val step = r * 2 / 3
        val arrows = listOf(1 to (cx - step to cy), 2 to (cx to cy - step), 3 to (cx + step to cy), 4 to (cx to cy + step))
        paint.textSize = r / 4
        for ((position, at) in arrows) {
            paint.color = if (position == pressed) Color.parseColor("#FFD54F") else Color.WHITE
            // The glyph string is indexed by position minus one, so its order must match positions
            // 1 to 4.
            canvas.drawText("◀▲▶▼"[position - 1].toString(), at.first, at.second + paint.textSize / 3, paint)
        }
        paint.color = Color.parseColor(if (pressed == 5) "#64B5F6" else "#1E88E5")
        canvas.drawCircle(cx, cy, r / 3, paint)
    }
}
