/*
 * Turns horizontal touches into changes of cursorTimeValue, the time under the view's middle, and
 * leaves drawing to subclasses through millisPerPixel and onDraw. A down stops any fling. Moves
 * past the touch slop become a drag. On up, a fast enough drag starts an OverScroller fling that
 * computeScroll plays out frame by frame. Every move goes through moveBy, which converts pixels to
 * milliseconds; the cursor setter clamps the result to the range and redraws.
 */
package com.braradex.core.ui.view.scheduletimeruler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A horizontal time ruler whose middle marks [cursorTimeValue], kept inside the range set.
 * Dragging moves the time under the middle and a fling glides on. Scroll states told to the
 * listener: 0 idle, 1 touched, 2 dragged, 3 gliding after a fling.
 */
abstract class TimeRulerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnScrollListener {
        fun onScrollStateChanged(newState: Int)
        fun onScrolled(dx: Int, dy: Int)
    }

    /**
     * With these defaults the cursor is effectively unclamped until setRange is called.
     */
    protected var rangeStart = Long.MIN_VALUE
    protected var rangeEnd = Long.MAX_VALUE

    var cursorTimeValue: Long = System.currentTimeMillis()
        set(value) {
            // Clamping here keeps drags, flings and callers alike inside the range; coerceIn
            // throws if the start is after the end.
            field = value.coerceIn(rangeStart, rangeEnd)
            contentDescription = describe()
            invalidate()
        }

    /** What the ruler shows, for accessibility: the cursor time. */
    protected open fun describe(): String = simpleDateFormatHMS.format(cursorTimeValue)

    /** Time per pixel of the ruler. */
    protected abstract val millisPerPixel: Double

    private var listener: OnScrollListener? = null
    private var scrollState = SCROLL_STATE_IDLE
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val scroller = OverScroller(context)
    private var velocity: VelocityTracker? = null
    private var downX = 0f
    private var lastX = 0f
    private var lastFlingX = 0

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    fun setRange(start: Long, end: Long) {
        rangeStart = start
        rangeEnd = end
        // Reassigning the cursor to itself runs its setter, which clamps it to the new range.
        cursorTimeValue = cursorTimeValue
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // One tracker lives from a down to its up or cancel; it is then recycled and cleared.
        val tracker = velocity ?: VelocityTracker.obtain().also { velocity = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                downX = event.x
                lastX = event.x
                setScrollState(SCROLL_STATE_TOUCH)
            }
            // Once dragging, every move counts. Before that, the finger must move past the slop
            // from the down point, so a tap does not become a drag.
            MotionEvent.ACTION_MOVE -> if (scrollState == SCROLL_STATE_DRAGGING || abs(event.x - downX) > touchSlop) {
                setScrollState(SCROLL_STATE_DRAGGING)
                moveBy(event.x - lastX)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity in pixels per second.
                tracker.computeCurrentVelocity(1000)
                val speed = tracker.xVelocity
                velocity = null.also { tracker.recycle() }
                if (scrollState == SCROLL_STATE_DRAGGING && abs(speed) > minFling) {
                    lastFlingX = 0
                    // The fling runs over a virtual x starting at 0 with no bounds. Only the
                    // distance since lastFlingX is applied, and the cursor setter does the
                    // clamping.
                    scroller.fling(0, 0, speed.toInt(), 0, Int.MIN_VALUE, Int.MAX_VALUE, 0, 0)
                    setScrollState(SCROLL_STATE_FLING)
                    postInvalidateOnAnimation()
                } else {
                    setScrollState(SCROLL_STATE_IDLE)
                }
            }
        }
        return true
    }

    override fun computeScroll() {
        // Scroller offsets are applied only in the fling state, so a fling forced finished by a
        // down has no effect here.
        if (scrollState != SCROLL_STATE_FLING) return
        if (scroller.computeScrollOffset()) {
            moveBy((scroller.currX - lastFlingX).toFloat())
            lastFlingX = scroller.currX
            postInvalidateOnAnimation()
        } else {
            setScrollState(SCROLL_STATE_IDLE)
        }
    }

    /** A move to the right brings earlier time under the middle. */
    private fun moveBy(dx: Float) {
        // Example: at 6,000 ms per pixel, dragging 10 px right subtracts 60,000 ms, showing a
        // minute earlier.
        cursorTimeValue -= (dx * millisPerPixel).toLong()
        listener?.onScrolled(dx.toInt(), 0)
    }

    private fun setScrollState(state: Int) {
        // Listeners hear only real changes of state.
        if (scrollState == state) return
        scrollState = state
        listener?.onScrollStateChanged(state)
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_TOUCH = 1
        const val SCROLL_STATE_DRAGGING = 2
        const val SCROLL_STATE_FLING = 3
    }
}
