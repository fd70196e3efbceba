/*
 * Tests the control tab's tiles on SharedChannelPlayActivity, with cameras from
 * seeds/action-tiles.json. controls() opens the device list first so the account's cameras are
 * loaded, then opens the page for one camera. It selects the control tab by id and waits for the
 * Share tile. Tile states are read from the pager's texts, and each change is checked both on
 * screen and in the camera values held by the seeded cloud. A second seed is swapped in to make a
 * control fail.
 */
package com.braradex.app.device.activity.play.multi.fragment

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.RecyclerView
import com.braradex.app.device.R
import com.braradex.app.device.activity.DeviceBoundListActivity
import com.braradex.app.device.activity.play.multi.SharedChannelPlayActivity
import com.braradex.app.device.lastToast
import com.braradex.app.device.seedOf
import com.braradex.app.device.tapText
import com.braradex.app.device.texts
import com.braradex.app.device.useSeed
import com.braradex.app.device.values
import com.braradex.app.device.waitUntil
import com.google.android.material.tabs.TabLayout
import com.tange.core.initialization.SeedCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The live page's control tab (ActionChannelFragment) on the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3200dp")
class ActionChannelFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun seed() = useSeed(seedOf("seeds/action-tiles.json"))

    /** The camera's page on its control tab, once the tiles show what the camera reported. */
    private fun controls(deviceId: String, isWifi: Boolean): SharedChannelPlayActivity {
        // the device list keeps the account's cameras, as before any page opens
        val list = Robolectric.buildActivity(DeviceBoundListActivity::class.java).setup().get()
        // The list must report both seeded cameras before the page opens.
        waitUntil { list.findViewById<RecyclerView>(R.id.bond_list).adapter?.itemCount == 2 }
        val intent = Intent(app, SharedChannelPlayActivity::class.java).putExtra("deviceId", deviceId).putExtra("isWifi", isWifi)
        val activity = Robolectric.buildActivity(SharedChannelPlayActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.cam_tab)
        (0 until tabs.tabCount).map(tabs::getTabAt).first { it!!.id == R.id.play_nav_control }!!.select()
        // Each poll runs 200 ms of looper time until the control pager shows the Share tile, which
        // marks the tiles as filled.
        waitUntil { looper.idleFor(Duration.ofMillis(200)); "Share" in texts(activity.findViewById(R.id.view_pager)) }
        return activity
    }

    /** The tile's summary, or a tap on it. */
    private fun SharedChannelPlayActivity.tile(label: String, tap: Boolean = false): String {
        // The summary is the text right after the label in the pager's texts. If the label is
        // missing, indexOf gives -1 and index 0 is read instead.
        val item = texts(findViewById(R.id.view_pager)).let { all -> all[all.indexOf(label) + 1] }
        if (tap) {
            tapText(findViewById(R.id.view_pager), label)
            // One second of looper time lets the tap's command and reply update the tile.
            looper.idleFor(Duration.ofSeconds(1))
        }
        return item
    }

    @Test
    fun tilesShowAndChangeTheCamera() {
        val activity = controls("CAM21", true)
        waitUntil { activity.tile("Motion detection") == "On" }
        assertEquals(listOf("Off", "On", "On"), listOf("Auto tracking", "Human detection", "SD card recording").map { activity.tile(it) })
        activity.tile("Auto tracking", tap = true)
        // Turning on auto tracking is stored as the string ON in the camera values.
        waitUntil { activity.tile("Auto tracking") == "On" && values("CAM21").optString("auto_tracking") == "ON" }
        activity.tile("Motion detection", tap = true)
        waitUntil { activity.tile("Motion detection") == "Off" }
        // Turning motion detection off stores motion_detect false while motion_sensitivity keeps
        // 70.
        assertEquals(listOf(false, 70), values("CAM21").let { listOf(it.opt("motion_detect"), it.opt("motion_sensitivity")) })
        activity.tile("SD card recording", tap = true)
        waitUntil { values("CAM21").optString("recording_mode") == "OFF" && activity.tile("SD card recording") == "Off" }

        // the cloud tile opens the service page with the camera's address
        activity.tile("Cloud storage", tap = true)
        // The cloud tile's navigation is checked through ARouter's log lines for the /web/main
        // path with deviceId=CAM21&type=1.
        waitUntil { ShadowLog.getLogsForTag(ARouter.TAG).any { "/web/main" in it.msg && "deviceId=CAM21&type=1" in it.msg } }

        // the camera went offline: the switch fails and says so
        System.setProperty(SeedCloud.SEED_PROPERTY, seedPath("seeds/action-tiles-offline.json"))
        SeedCloud.reset()
        activity.tile("Human detection", tap = true)
        waitUntil { lastToast() == "Control failed" }
    }

    @Test
    fun aGuestLeavesTheShareAndThePageCloses() {
        // CAM22 is opened with isWifi false. Share asks to stop using the shared camera, and
        // Remove must finish the page and drop CAM22 from the cloud.
        val activity = controls("CAM22", false)
        activity.tile("Share", tap = true)
        waitUntil { "Stop using this shared camera?" in texts(activity.window.decorView) }
        tapText(activity.window.decorView, "Remove")
        waitUntil { activity.isFinishing }
        assertTrue(SeedCloud.get().camera("CAM22") == null)
    }

    /**
     * Absolute file path of a classpath resource, in the form SEED_PROPERTY is set to. getResource
     * returns null for a missing resource, so the lookup fails there.
     */
    private fun seedPath(resource: String) = java.io.File(javaClass.classLoader!!.getResource(resource).toURI()).path
}
