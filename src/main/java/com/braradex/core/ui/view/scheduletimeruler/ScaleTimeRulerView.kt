/*
 * Draws the playback ruler on top of TimeRulerView's scrolling. It derives millisPerPixel from the
 * scale level's unit and a fixed tick width. It maps any time to an x offset from the cursor at
 * the view's middle. It then draws the recorded slots, then the ticks with their labels, then the
 * cursor line. setData also rebuilds the accessibility description, which appends each slot's span
 * to the cursor time.
 */
package com.braradex.core.ui.view.scheduletimeruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.braradex.core.ui.view.scheduletimeruler.model.TimeSlot

/**
 * The playback time ruler: a tick per unit of the scale level and the time every ten units, the
 * recordings as bars, the cursor line in the middle (with its time when shown).
 */
class ScaleTimeRulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TimeRulerView(context, attrs, defStyleAttr) {

    /** Time between two ticks. */
    enum class Level(val unitMillis: Long) {
        LEVEL_UNIT_1_MIN(60_000L)
    }

    private val density = resources.displayMetrics.density
    /**
     * Ten density-independent pixels between ticks.
     */
    private val unitWidth = 10 * density
    private var level = Level.LEVEL_UNIT_1_MIN
    private var showCursorText = true
    private var slots: List<TimeSlot> = listOf()

    private val slotPaint = Paint().apply { color = Color.rgb(0x4C, 0x8B, 0xF5) }
    private val tickPaint = Paint().apply { color = Color.GRAY; strokeWidth = density }
    private val cursorPaint = Paint().apply { color = Color.rgb(0xF5, 0x5A, 0x4C); strokeWidth = 2 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 10 * density }

    /**
     * Example: with 1-minute units at density 1, one pixel is 60,000 / 10 = 6,000 ms; at density 2
     * it is 3,000 ms.
     */
    override val millisPerPixel: Double get() = level.unitMillis / unitWidth.toDouble()

    fun setScaleLevel(level: Level) {
        this.level = level
        invalidate()
    }

    fun setShowCursorText(show: Boolean) {
        showCursorText = show
        invalidate()
    }

    /** The recordings to draw. */
    fun setData(data: List<TimeSlot>) {
        slots = data
        contentDescription = describe()
        invalidate()
    }

    override fun describe() = super.describe() + slots.joinToString("") { ", recorded " +
            simpleDateFormatHMS.format(it.startTime) + "-" + simpleDateFormatHMS.format(it.endTime) }

    /**
     * Example: at 6,000 ms per pixel, a time 60,000 ms after the cursor lands 10 px right of the
     * middle.
     */
    private fun xOf(time: Long) = (width / 2f + (time - cursorTimeValue) / millisPerPixel).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        slots.forEach { canvas.drawRect(xOf(it.startTime), h * 0.4f, xOf(it.endTime), h * 0.8f, slotPaint) }
        val unit = level.unitMillis
        // The time at the left edge, divided by the unit, gives the index of the first tick drawn.
        val first = (cursorTimeValue - (width / 2 * millisPerPixel).toLong()) / unit
        val format = simpleDateFormatHM
        var n = first
        // Ticks are drawn from left to right until one falls past the right edge.
        while (xOf(n * unit) <= width) {
            val x = xOf(n * unit)
            // Every tenth unit (every 10 minutes at the 1-minute level) gets a taller tick and an
            // HH:mm label.
            val isMajorTick = n % 10 == 0L
            canvas.drawLine(x, 0f, x, h * if (isMajorTick) 0.3f else 0.15f, tickPaint)
            if (isMajorTick) canvas.drawText(format.format(n * unit), x + 2 * density, h * 0.3f, textPaint)
            n++
        }
        canvas.drawLine(width / 2f, 0f, width / 2f, h, cursorPaint)
        if (showCursorText) canvas.drawText(simpleDateFormatHMS.format(cursorTimeValue), width / 2f + 2 * density, h - 2 * density, textPaint)
    }
}
