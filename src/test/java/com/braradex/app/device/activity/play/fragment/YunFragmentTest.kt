/*
 * Tests the PTZ tab of the live page for PTZ01 and FIX01, with cloud state from
 * seeds/presets.json. The page is built straight from an intent, and setup waits until channel 0
 * plays. Touches reach the PanView as real down and up MotionEvents at fractions of its size.
 * Every check reads the camera's ptz position, presets or cruise state from the seeded cloud, and
 * the main looper runs after each touch and tap so commands land before they are checked.
 */
package com.braradex.app.device.activity.play.fragment

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.braradex.app.device.R
import com.braradex.app.device.activity.play.PSPListActivity
import com.braradex.app.device.activity.play.multi.SharedChannelPlayActivity
import com.braradex.app.device.camera
import com.braradex.app.device.event.PresetCountEvent
import com.braradex.app.device.lastToast
import com.braradex.app.device.seedOf
import com.braradex.app.device.tapText
import com.braradex.app.device.texts
import com.braradex.app.device.useSeed
import com.braradex.app.device.waitUntil
import com.braradex.core.common.ktx.postEvent
import com.braradex.core.ui.view.pan.PanView
import com.tange.core.universal.instructions.CruiseInstruction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The live page's PTZ tab (YunFragment) on the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3200dp")
class YunFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun seed() = useSeed(seedOf("seeds/presets.json"))

    /**
     * Passes isWifi true and a single channel, then polls in 200 ms looper steps until channel 0
     * plays.
     */
    private fun page(deviceId: String): SharedChannelPlayActivity {
        val intent = Intent(app, SharedChannelPlayActivity::class.java).putExtra("deviceId", deviceId)
            .putExtra("isWifi", true).putExtra("channelCount", 1)
        return Robolectric.buildActivity(SharedChannelPlayActivity::class.java, intent).setup().get().also {
            waitUntil { looper.idleFor(Duration.ofMillis(200)); it.binding.playerView.isPlaying(0) }
        }
    }

    private fun ptz(): JSONObject = camera("PTZ01")!!.getJSONObject("ptz")

    /**
     * Pan position as an integer pair, for example -1 to 0 after one step left.
     */
    private fun at() = ptz().let { it.getInt("x") to it.getInt("y") }

    /**
     * In these checks, active reads -1 after All presets is chosen, 1 after switching to Door and
     * window, and 0 after stop.
     */
    private fun cruising() = camera("PTZ01")!!.getJSONObject("cruise").getInt("active")

    /**
     * Prefers the app's own last toast and falls back to the latest toast Robolectric recorded.
     */
    private fun toast() = lastToast() ?: ShadowToast.getTextOfLatestToast()?.toString()

    /** A finger on the pad at ([fx], [fy]) of its size, held [holdMs] on the clock. */
    private fun PanView.press(fx: Float, fy: Float, holdMs: Long = 0) {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * fx, height * fy, 0))
        looper.idleFor(Duration.ofMillis(holdMs))
        dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, width * fx, height * fy, 0))
        looper.idleFor(Duration.ofMillis(300))
    }

    private fun SharedChannelPlayActivity.tap(text: String) {
        tapText(window.decorView, text)
        looper.idleFor(Duration.ofMillis(300))
    }

    @Test
    fun movesStoresTurnsAndCruises() {
        val activity = page("PTZ01")
        val pad = activity.findViewById<View>(R.id.view_pager).findViewById<PanView>(R.id.pan)
        // The pad has no size until laid out, and press() scales by its width and height.
        waitUntil { looper.idleFor(Duration.ofMillis(20)); pad.width > 0 }
        // a click moves one short step per position, a long press five until the release stops it, the centre resets
        listOf(Triple(0.1f, 0.5f, -1 to 0), Triple(0.5f, 0.1f, -1 to 1), Triple(0.9f, 0.5f, 0 to 1), Triple(0.5f, 0.9f, 0 to 0))
            .forEach { (fx, fy, expected) -> pad.press(fx, fy); assertEquals(expected, at()) }
        // Held 2000 ms on the left, the camera moves five steps to (-5,0) and stops at the
        // release. A centre click then resets to (0,0).
        pad.press(0.1f, 0.5f, 2000)
        assertEquals(-5 to 0, at())
        pad.press(0.5f, 0.5f)
        assertEquals(0 to 0, at())

        // presets: set where the camera looks (kept by position), an existing index, turn to a stored and to an unset one
        pad.press(0.9f, 0.5f)
        activity.findViewById<View>(R.id.btn_look_local).performClick()
        waitUntil { activity.findViewById<EditText>(R.id.edit) != null }
        val number = activity.findViewById<EditText>(R.id.edit)
        number.setText("4")
        activity.findViewById<View>(R.id.btn_set_psp).performClick()
        waitUntil { toast() == "Done" }
        val stored = camera("PTZ01")!!.getJSONArray("presets").getJSONObject(3)
        // Slot 3 of the presets array holds the new preset: index 4 at x 1, y 0.
        assertEquals(listOf(4, 1, 0), listOf(stored.getInt("index"), stored.getInt("x"), stored.getInt("y")))
        number.setText("2")
        activity.findViewById<View>(R.id.btn_set_psp).performClick()
        waitUntil { toast() == "This preset already exists" }
        // button1 turns to the typed preset. Preset 1 moves the camera to its stored (-20,5),
        // while 7 is reported as not set.
        number.setText("1")
        activity.findViewById<View>(android.R.id.button1).performClick()
        waitUntil { at() == -20 to 5 }
        number.setText("7")
        activity.findViewById<View>(android.R.id.button1).performClick()
        waitUntil { toast() == "This preset is not set" }
        activity.findViewById<View>(R.id.btn_psp_list).performClick()
        assertEquals(PSPListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // cruise: the shared track needs two presets, then select, change, stop
        activity.findViewById<View>(R.id.btn_cruise).performClick()
        waitUntil { "All presets" in texts(activity.window.decorView) }
        // All presets is refused while fewer than two presets are known. Posting
        // PresetCountEvent(4) supplies the count, after which the same tap starts it.
        activity.tap("All presets")
        assertEquals("This cruise needs at least two presets", toast())
        postEvent(PresetCountEvent(4))
        activity.tap("All presets")
        waitUntil { cruising() == -1 }
        activity.tap("Door and window")
        activity.tap("Switch")
        waitUntil { cruising() == 1 }
        activity.tap("Door and window")
        activity.tap("Stop")
        waitUntil { cruising() == 0 }
        // after a failed choice the popup marks Short.MIN_VALUE: a tap then selects without asking
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<YunFragment>().single()
        // Called directly with Short.MIN_VALUE as the state, after which Door and window must
        // become active without a confirmation tap.
        fragment.checkTrackState(CruiseInstruction.Track(1, "Door and window"), Short.MIN_VALUE)
        waitUntil { cruising() == 1 }
    }

    @Test
    fun theFullScreenPadMovesButItsCentreSendsNothing() {
        val activity = page("PTZ01")
        activity.binding.playerView.enterScreenFull()
        activity.findViewById<View>(R.id.btn_yun).performClick()
        val pad = activity.findViewById<View>(R.id.yun_pan).findViewById<PanView>(R.id.pan)
        waitUntil { looper.idleFor(Duration.ofMillis(20)); pad.width > 0 }
        // The full-screen pad opened by btn_yun leaves the position at (0,0) on a centre click,
        // while a left press still steps to (-1,0).
        pad.press(0.5f, 0.5f)
        assertEquals(0 to 0, at())
        pad.press(0.1f, 0.5f)
        assertEquals(-1 to 0, at())
    }

    @Test
    fun aCameraWithoutPtzHidesThePad() {
        val activity = page("FIX01")
        // For FIX01 the pan_view must end GONE.
        waitUntil { activity.findViewById<View>(R.id.pan_view).visibility == View.GONE }
    }
}
