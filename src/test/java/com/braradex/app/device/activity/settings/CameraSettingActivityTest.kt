/*
 * Exercises the camera settings screen against a seeded cloud. listScreen loads the seed's cameras
 * through the device list, and settings opens the settings route through ARouter and returns the
 * started screen once its night-mode row has a tag. Tests then click rows, popups, seek bars and
 * switches, and poll both the screen and the seed camera's values until they agree. The cases
 * cover deletion, offline failures, and which rows the camera attributes allow.
 */
package com.braradex.app.device.activity.settings

import android.view.View
import android.widget.CheckedTextView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.braradex.app.device.R
import com.braradex.app.device.activity.DeviceBoundListActivity
import com.braradex.app.device.camera
import com.braradex.app.device.lastToast
import com.braradex.app.device.seedOf
import com.braradex.app.device.shownToasts
import com.braradex.app.device.startedScreen
import com.braradex.app.device.texts
import com.braradex.app.device.useSeed
import com.braradex.app.device.values
import com.braradex.app.device.waitUntil
import com.braradex.core.ui.widget.SettingBar
import com.tange.core.initialization.SeedCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraSettingActivityTest {

    /** The device list puts the seed's cameras into the database. */
    private fun listScreen(seed: String = seedOf("seeds/camera-controls.json")): DeviceBoundListActivity {
        // The seed is set before the list activity is built, so the list loads that seed.
        useSeed(seed)
        val list = Robolectric.buildActivity(DeviceBoundListActivity::class.java).setup().get()
        // The ?: 0 makes a missing adapter count as empty; the wait ends at the first item.
        waitUntil { (list.findViewById<RecyclerView>(R.id.bond_list).adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Opens the settings route as the list's settings button does; waits until the camera's capabilities show. */
    private fun settings(deviceId: String): CameraSettingActivity {
        // navigation() with no context starts the route; startedScreen then takes the activity it
        // launched.
        ARouter.getInstance().build("/device/settings").withString("deviceId", deviceId).navigation()
        // The night-mode row's tag serves as the sign that capabilities were read, so callers
        // check rows only after it is set.
        return startedScreen<CameraSettingActivity>().also { screen ->
            waitUntil { screen.binding.itemNightMode.tag != null }
        }
    }

    /**
     * Reads a SettingBar's right-hand text by casting its child at index 1 to TextView; a
     * different child order throws ClassCastException.
     */
    private fun right(bar: SettingBar) = (bar.getChildAt(1) as TextView).text.toString()

    /**
     * The popup's list under android.R.id.list; only children already laid out are returned, each
     * cast to CheckedTextView.
     */
    private fun CameraSettingActivity.popupItems(): List<CheckedTextView> {
        val list = findViewById<RecyclerView>(android.R.id.list)
        return (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }
    }

    @Test
    fun ownerSeesTheCameraAndChangesItsSettings() {
        // Clicks the first btn_settings that findViewById finds in the list.
        listScreen().findViewById<View>(R.id.btn_settings).performClick()
        val screen = startedScreen<CameraSettingActivity>()
        val b = screen.binding
        // Waits until the read values land: speaker 60, mic sensitivity 40 and a PIR tag of LOW.
        waitUntil { right(b.itemSpeaker) == "60" && right(b.itemMicSens) == "40" && b.itemPir.tag == "LOW" }
        assertEquals("Hall", right(b.deviceName))
        assertTrue(listOf(b.itemMotionTrack, b.itemHuman, b.itemMic, b.itemSoundAlarm, b.switchAlarm, b.itemMd, b.itemYunReset).all { it.isVisible })
        // The fifth switch, the alarm, starts off, while the other four start on.
        assertEquals(listOf(true, true, true, true, false), listOf(b.swMotionTrack, b.swItemHuman, b.swItemMic, b.swItemSoundAlarm, b.switchAlarm).map { it.isChecked })

        b.swItemMic.performClick()
        // values reads what the seed camera now holds, so this waits for the toggle to reach the
        // camera, not just the switch.
        waitUntil { values("CAM11").optString("mic_switch") == "OFF" }

        b.itemPir.performClick()
        waitUntil { screen.popupItems().size == 4 }
        assertEquals(listOf("High", "Medium", "Low", "Off"), screen.popupItems().map { it.text.toString() })
        // Index 2 is Low, which matches the LOW tag read earlier.
        assertTrue(screen.popupItems()[2].isChecked)
        screen.popupItems()[0].performClick()
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        // Choosing index 0, High, and confirming must change both the camera's pir value and the
        // row's tag.
        waitUntil { values("CAM11").optString("pir") == "HIGH" && b.itemPir.tag == "HIGH" }

        b.itemSpeaker.performClick()
        // Setting progress from code calls the seek bar's change listener with fromUser false; the
        // wait shows that the screen sends this value as the speaker volume.
        screen.findViewById<SeekBar>(R.id.mic_sens_seekbar).progress = 35
        waitUntil { values("CAM11").optInt("speaker_volume") == 35 && right(b.itemSpeaker) == "35" }
        // back to where the drag started
        screen.findViewById<SeekBar>(R.id.mic_sens_seekbar).progress = 60
        waitUntil { values("CAM11").optInt("speaker_volume") == 60 && right(b.itemSpeaker) == "60" }

        b.deviceSleep.performClick()
        waitUntil { screen.popupItems().size == 3 }
        // The sleep popup offers three choices, and only the middle one is checked.
        assertEquals(listOf(false, true, false), screen.popupItems().map { it.isChecked })
    }

    @Test
    fun deleteUnbindsAsOwnerAndQuitsAsGuest() {
        val list = listScreen()
        // Both cameras go through the same delete and confirm steps: each screen must finish, and
        // camera(id) must then return null.
        for (id in listOf("CAM13", "CAM11")) {
            val screen = settings(id)
            screen.binding.btnDelete.performClick()
            // The confirm button belongs to a dialog whose ids come from another module's R class.
            screen.findViewById<View>(com.veltezo.zhsl.app.R.id.tv_confirm).performClick()
            waitUntil { screen.isFinishing }
            assertNull(camera(id))
        }
        // Of the list's items, one remains after both deletions.
        waitUntil { list.findViewById<RecyclerView>(R.id.bond_list).adapter!!.itemCount == 1 }
    }

    @Test
    fun aFailedPtzResetIsReportedAsFailed() {
        listScreen()
        val screen = settings("CAM11")
        // The camera is marked offline in the seed only after the screen has loaded, so it is the
        // reset request that fails.
        SeedCloud.put(camera("CAM11"), "online", false)
        screen.binding.itemYunReset.performClick()
        screen.findViewById<View>(com.veltezo.zhsl.app.R.id.tv_confirm).performClick()
        // The screen's online checks may toast "Camera offline" after the reset's answer.
        waitUntil { "Control failed" in shownToasts() }
    }

    @Test
    fun offlineCameraRevertsAFailedSwitchAndGuardsItsRows() {
        listScreen()
        val b = settings("CAM12").binding
        assertFalse(b.swMotionTrack.isChecked)
        b.swMotionTrack.performClick()
        // CAM12 starts with tracking off; the click turns the switch on, the control fails, and
        // the switch must fall back to unchecked.
        waitUntil { !b.swMotionTrack.isChecked && lastToast() == "Control failed" }
        b.itemVideo.performClick()
        // Checked at once, without waiting: the offline toast is already the last one when the
        // click returns.
        assertEquals("Camera offline", lastToast())
    }

    @Test
    fun rowsFollowTheCameraAttributesAndNightSupport() {
        // Four attribute sets, running from empty to every listed attribute; they become cameras
        // N0 to N3 in order.
        val attributes = listOf("{}", """{"lights":"double"}""", """{"nightVision":"auto"}""",
            """{"nightVision":"daynight","lights":"double","speaker":"yes","motionTrack":"yes"}""")
        // Builds the seed JSON inline as {"cameras":[...]}, with one object per attribute set.
        listScreen(attributes.mapIndexed { i, a -> """{"deviceId":"N$i","attributes":$a}""" }
            .joinToString(",", """{"cameras":[""", "]}"))
        // All four screens are opened before any check, and settings waits for each screen's tag
        // in turn.
        val screens = attributes.indices.map { settings("N$it").binding }
        // The tags "0" to "3" follow the attribute sets in order.
        waitUntil { screens.map { it.itemNightMode.tag } == listOf("0", "1", "2", "3") }
        // Only the two sets with nightVision show the row, and the title adds lights for the set
        // that also has lights double.
        assertEquals(listOf(false, false, true, true), screens.map { it.itemNightMode.isVisible })
        assertEquals(listOf("Night vision", "Night vision and lights"), screens.drop(2).map { texts(it.itemNightMode)[0] })
        assertEquals(listOf(false, false, false, true), screens.map { it.itemMotionTrack.isVisible })
        // Even N3, which has every listed attribute, hides these eight rows.
        val rows = screens[3].run { listOf(itemSpeaker, itemHuman, itemMic, itemMicSens, itemSoundAlarm, itemPir, itemMd, itemYunReset) }
        assertTrue(rows.none { it.isVisible })
    }
}
