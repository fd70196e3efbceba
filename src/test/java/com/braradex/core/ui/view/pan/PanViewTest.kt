/*
 * Tests PanView's touch zones on a 300 × 300 layout. A listener records each callback as a string,
 * in order. Taps on the four edges and near the middle each report their position on release, and
 * a press held past the long-press timeout reports the long press first and then the release.
 */
package com.braradex.core.ui.view.pan

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PanViewTest {

    /**
     * Callback reports in arrival order, such as "up 2 false" or "long 2".
     */
    private val reported = mutableListOf<String>()

    private val pan = PanView(RuntimeEnvironment.getApplication()).apply {
        layout(0, 0, 300, 300)
        setOnPositionChangeListener(object : PanView.OnPositionChangeListener {
            override fun onLongPress(position: Int) {
                reported += "long $position"
            }

            override fun onClickUp(position: Int, isLongPress: Boolean) {
                reported += "up $position $isLongPress"
            }
        })
    }

    private fun touch(action: Int, x: Float, y: Float) =
        pan.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun eachZoneIsItsPositionAndAHeldPressIsLong() {
        // Left, top, right and bottom edges, then just off the center; the assertion below expects
        // positions 1 to 5 in that order.
        val zones = listOf(20f to 150f, 150f to 20f, 280f to 150f, 150f to 280f, 160f to 140f)
        zones.forEach { (x, y) ->
            touch(MotionEvent.ACTION_DOWN, x, y)
            touch(MotionEvent.ACTION_UP, x, y)
        }
        // A quick down and up reports only the release, with isLongPress false.
        assertEquals((1..5).map { "up $it false" }, reported)

        reported.clear()
        touch(MotionEvent.ACTION_DOWN, 150f, 20f)
        // The main looper runs past the long-press timeout so the long-press callback fires before
        // the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10L))
        touch(MotionEvent.ACTION_UP, 150f, 20f)
        // The held press on the top zone (2) reports the long press, then a release flagged as
        // long.
        assertEquals(listOf("long 2", "up 2 true"), reported)
    }
}
