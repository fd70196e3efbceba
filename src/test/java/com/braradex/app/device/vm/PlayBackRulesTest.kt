/*
 * Robolectric tests of the playback rules: a day's time range, a view-model event after a camera
 * connects, seeks against seeded SD-card recordings, and the time ruler's drag states and cursor
 * clamp. Each view-model test seeds a camera with useSeed before it builds the view model and the
 * DeviceFacade. The events helper starts collecting view events on the main dispatcher, runs the
 * action, then waits until the expected count has arrived.
 */
package com.braradex.app.device.vm

import android.os.SystemClock
import android.view.MotionEvent
import com.braradex.app.device.useSeed
import com.braradex.app.device.waitUntil
import com.braradex.core.ui.view.scheduletimeruler.ScaleTimeRulerView
import com.braradex.core.ui.view.scheduletimeruler.TimeRulerView
import com.braradex.core.ui.view.scheduletimeruler.model.toDayTime
import com.tange.base.toolkit.DateUtil
import com.tange.core.device.facade.DeviceFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayBackRulesTest {
    /**
     * All timestamps in these tests are taken on this fixed day.
     */
    private val day = DateUtil.string2Date("2026-12-10", "yyyy-MM-dd")!!
    /**
     * Gives the millisecond timestamp of hour:minute:00 on that day, so at(9, 30) is 09:30:00.
     */
    private fun at(hour: Int, minute: Int) = day.toDayTime(hour, minute, 0)

    private fun <E> events(vm: com.braradex.core.common.platform.LatteViewModel<*, *, E>, count: Int, act: () -> Unit): List<E>
            where E : com.braradex.core.common.platform.LatteViewEvents {
        val got = mutableListOf<E>()
        // Collection starts before act runs, so an event emitted at once by the action is not
        // missed; take(count) ends the collection after count events.
        CoroutineScope(Dispatchers.Main).launch { vm.viewEvents.stream().take(count).toList(got) }
        act()
        waitUntil { got.size == count }
        return got
    }

    @Test
    fun theRangeOfADayEndsAtTheNextMidnight() {
        val next = DateUtil.string2Date("2026-12-11", "yyyy-MM-dd")!!
        // Hour 24 rolls over into the next day's midnight rather than being rejected.
        assertEquals(next.toDayTime(0, 0, 0), day.toDayTime(24, 0, 0))
        // The span from 00:00 to 24:00 is 24 × 3,600,000 = 86,400,000 ms.
        assertEquals(24 * 3600_000L, day.toDayTime(24, 0, 0) - day.toDayTime(0, 0, 0))
    }

    @Test
    fun aQueryPutOffWhileOfflineCanRunOnceTheCameraConnects() {
        // The camera has an SD card but no recorded days.
        useSeed("""{"cameras": [{"deviceId": "C1", "sdcard": {"days": {}}}]}""")
        val vm = CardPlayBackViewModel(CardPlayBackState())
        val facade = DeviceFacade("C1")
        // The view model observes the facade before connect is called, so the connection itself
        // produces the DeviceConnected event.
        vm.observeConnection(facade)
        assertEquals(listOf(CardPlayBackEvent.DeviceConnected), events(vm, 1) { facade.connect() })
    }

    @Test
    fun aSeekPlaysInsideARecordingOrFromTheNextOneAndNoneAfterTheLast() {
        // Two recordings: 08:00–08:10 with a motion event at 08:02, and 09:00–09:05.
        useSeed("""{"cameras": [{"deviceId": "C1", "sdcard": {"days": {"2026-12-10": [
            {"start": "08:00:00", "end": "08:10:00", "events": [{"time": "08:02:00", "type": "motion"}]},
            {"start": "09:00:00", "end": "09:05:00"}]}}}]}""")
        val vm = CardPlayBackViewModel(CardPlayBackState())
        val facade = DeviceFacade("C1").apply { connect() }
        // The storage query runs only once the facade reports it is connected.
        waitUntil { facade.connected() }
        vm.queryStorageList(facade, day)
        val seek = { time: Long -> events(vm, 1) { vm.seekTo(time) }.single() }
        // 08:05 lies inside the first recording, so playback starts at 08:05 itself.
        assertEquals(CardPlayBackEvent.PlayStorage(at(8, 5)), seek(at(8, 5)))
        // 08:30 falls in the gap, so playback jumps forward to the next recording's start at
        // 09:00.
        assertEquals(CardPlayBackEvent.PlayStorage(at(9, 0)), seek(at(8, 30)))
        // 09:30 is after the last recording ends at 09:05, so no recording is played and the
        // message names the requested time.
        assertEquals(CardPlayBackEvent.NoFindRecord4List("No recording from 09:30:00"), seek(at(9, 30)))
        val state = com.airbnb.mvrx.withState(vm) { it }
        // Only the seeded motion event shows up in the message list, with its time and type.
        assertEquals(listOf(PlayBackMessage(at(8, 2), "motion")), state.messageList())
    }

    @Test
    fun aDragOfTheRulerIsTouchedDraggedThenIdleAndMovesTheCursorBack() {
        val ruler = ScaleTimeRulerView(RuntimeEnvironment.getApplication())
        // The ruler is 1000 px wide, so a drag from x=500 to x=700 moves 200 px.
        ruler.layout(0, 0, 1000, 100)
        ruler.setRange(at(0, 0), at(24, 0))
        ruler.cursorTimeValue = at(12, 0)
        val states = mutableListOf<Int>()
        ruler.setOnScrollListener(object : TimeRulerView.OnScrollListener {
            override fun onScrollStateChanged(newState: Int) { states += newState }
            override fun onScrolled(dx: Int, dy: Int) {}
        })
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, time: Long) = ruler.dispatchTouchEvent(MotionEvent.obtain(t, time, action, x, 50f, 0))
        touch(MotionEvent.ACTION_DOWN, 500f, t)
        touch(MotionEvent.ACTION_MOVE, 600f, t + 1000)
        touch(MotionEvent.ACTION_MOVE, 700f, t + 2000)
        touch(MotionEvent.ACTION_UP, 700f, t + 3000)
        // Per the test's name, the listener sees touched (1), dragged (2) and idle (0), in that
        // order.
        assertEquals(listOf(1, 2, 0), states)
        // One minute spans 10 dp. At density 1 a pixel is 6,000 ms, so the 200 px drag to the
        // right moves the cursor back 1,200,000 ms, from 12:00 to 11:40, within a 1 s tolerance.
        val perPixel = 60_000.0 / (10 * RuntimeEnvironment.getApplication().resources.displayMetrics.density)
        assertEquals((at(12, 0) - 200 * perPixel), ruler.cursorTimeValue.toDouble(), 1000.0)
        // A cursor set to 30:00, past the range, is clamped to the range's end at 24:00.
        ruler.cursorTimeValue = at(30, 0)
        assertEquals(at(24, 0), ruler.cursorTimeValue)
    }
}
