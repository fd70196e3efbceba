/*
 * Opens the live page the way the app does: a tap on a camera's card in the device list, then
 * building the page from the intent that tap started, with cloud state from seeds/live-play.json.
 * Helpers find views by id only among the views actually shown, because portrait and full-screen
 * controls reuse ids. A separate helper runs the main looper in 200 ms steps until the player
 * reports frames. The tests cover tabs and their pages, mute and quality kept across visits, and
 * thumbnails handed back to the list. They also cover offline, closed and no-data-plan cameras,
 * screenshots and recordings, and a hidden frame rate.
 */
package com.braradex.app.device.activity.play

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.braradex.app.device.R
import com.braradex.app.device.activity.DeviceBoundListActivity
import com.braradex.app.device.activity.play.fragment.YunFragment
import com.braradex.app.device.activity.play.multi.SharedChannelPlayActivity
import com.braradex.app.device.activity.play.multi.fragment.ActionChannelFragment
import com.braradex.app.device.activity.play.multi.fragment.CardChannelFragment
import com.braradex.app.device.activity.play.multi.fragment.CloudChannelFragment
import com.braradex.app.device.lastToast
import com.braradex.app.device.seedOf
import com.braradex.app.device.tapText
import com.braradex.app.device.texts
import com.braradex.app.device.useSeed
import com.braradex.app.device.waitUntil
import com.braradex.core.common.utils.AccountPreference
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.braradex.core.data.database.model.DeviceEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The live page, opened from the device list as the app opens it, on the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3200dp")
class SharedChannelPlayActivityTest {

    /**
     * Read on every access rather than stored, so it always refers to the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created by the first open() in a test and reused after that, so reopening a camera goes
     * through the same list instance.
     */
    private lateinit var list: ActivityController<DeviceBoundListActivity>

    @Before
    fun seed() = useSeed(seedOf("seeds/live-play.json"))

    /** A tap on the camera's card in the device list, and the page it starts. */
    private fun open(name: String): ActivityController<SharedChannelPlayActivity> {
        if (!::list.isInitialized) list = Robolectric.buildActivity(DeviceBoundListActivity::class.java).setup()
        val cards = list.get().findViewById<RecyclerView>(R.id.bond_list)
        // The seed lists four cameras. The adapter count and the laid-out children must both reach
        // four before a card can be picked by its text.
        waitUntil { cards.adapter?.itemCount == 4 && cards.childCount == 4 }
        (0 until cards.childCount).map(cards::getChildAt).first { name in texts(it) }
            .findViewById<View>(R.id.device_container).performClick()
        // One second of looper time lets the tap's posted work run before the started intent is
        // read from the shadow application.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(SharedChannelPlayActivity::class.java, intent).setup()
    }

    /**
     * Tabs are found by id, not position, because the tab set differs per camera: four tabs for
     * Yard, three for the camera without a data plan.
     */
    private fun SharedChannelPlayActivity.tab(id: Int) =
        findViewById<TabLayout>(R.id.cam_tab).let { tabs -> (0 until tabs.tabCount).map(tabs::getTabAt).first { it!!.id == id }!! }

    /** The shown view with this id (the portrait and full-screen controls share ids). */
    private fun SharedChannelPlayActivity.shown(id: Int): View {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view.isShown && view.id == id) found += view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return found.first()
    }

    /**
     * Returns null when no shown view has the id or it is not a TextView, so a hidden fps label
     * can be checked as null.
     */
    private fun SharedChannelPlayActivity.text(id: Int) = runCatching { (shown(id) as TextView).text.toString() }.getOrNull()

    private fun SharedChannelPlayActivity.tap(text: String) = tapText(window.decorView, text)

    /** Runs the clock (the camera's frames come on it) until the channels play. */
    private fun SharedChannelPlayActivity.playing(vararg channels: Int) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        channels.all(binding.playerView::isPlaying) && text(R.id.tv_fps)?.endsWith("fps") == true
    }

    /**
     * Back is pressed first, as a user leaving would, and then the lifecycle runs down to destroy;
     * the thumbnail checks depend on the page being gone.
     */
    private fun leave(page: ActivityController<SharedChannelPlayActivity>) {
        page.get().onBackPressedDispatcher.onBackPressed()
        page.pause().stop().destroy()
    }

    @Test
    fun playsBothChannelsWithItsTabsAndKeepsMuteQualityAndThumbnails() {
        val page = open("Yard")
        val activity = page.get()
        activity.playing(0, 1)
        val tabs = activity.findViewById<TabLayout>(R.id.cam_tab)
        assertEquals(listOf("Live", "Control", "Cloud", "Card"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // each tab shows its own page, fixed by the tab's id
        val pages = listOf(R.id.play_nav_control to ActionChannelFragment::class, R.id.play_nav_cloud to CloudChannelFragment::class,
            R.id.play_nav_card to CardChannelFragment::class, R.id.play_nav_live to YunFragment::class)
        // The tab order starts at Control, so tab i is expected at pager item (i + 1) % 4: Control
        // 1, Cloud 2, Card 3, and Live wraps to 0. A resumed fragment of that tab's class must
        // exist too.
        pages.forEachIndexed { i, (id, page) ->
            activity.tab(id).select()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals((i + 1) % 4, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
            assertTrue(activity.supportFragmentManager.fragments.any { page.isInstance(it) && it.isResumed })
        }
        // Back on the Live tab, the player renders LIVE again and channel 0 must play again.
        assertEquals(MediaRenderType.LIVE, activity.binding.playerView.currentRenderType())
        activity.playing(0)

        // mute and the chosen resolution of channel 0
        activity.shown(R.id.btn_mute).performClick()
        // Channel 0 first reports FHD in this seed; HD is then chosen from the quality popup by
        // its text.
        waitUntil { activity.text(R.id.btn_quality_text) == "FHD" }
        activity.shown(R.id.btn_quality).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.tap("HD")
        waitUntil { activity.text(R.id.btn_quality_text) == "HD" }

        // full screen: back leaves it first, then closes the page
        activity.shown(R.id.btn_screen_change).performClick()
        assertTrue(activity.binding.playerView.isScreenFull())
        // The first back only leaves full screen: afterwards the player is not full screen and the
        // page is not finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.binding.playerView.isScreenFull() || activity.isFinishing)
        leave(page)
        // Thumbnails are saved for the camera id and per channel with _0 and _1 suffixes, and the
        // channel 0 file must not be empty.
        waitUntil { listOf("LIVE01", "LIVE01_0", "LIVE01_1").all { AccountPreference.getSaveThumbnailPath(it) != null } }
        assertTrue(File(AccountPreference.getSaveThumbnailPath("LIVE01_0")!!).length() > 0)
        // the device list, shown again, takes the newer snapshot
        list.pause().resume()
        val cards = list.get().findViewById<RecyclerView>(R.id.bond_list).adapter as BaseQuickAdapter<*, *>
        waitUntil { cards.items.any { (it as DeviceEntity).thumbnail == AccountPreference.getSaveThumbnailPath("LIVE01") } }

        // Reopening Yard through the same list must bring back HD and a selected mute button from
        // the first visit.
        val again = open("Yard").get()
        again.playing(0)
        waitUntil { again.text(R.id.btn_quality_text) == "HD" && again.shown(R.id.btn_mute).isSelected }
    }

    @Test
    fun offlineClosedAndNoDataPlanCameras() {
        // Shed is expected to show the offline message and Gate the turned-off message, each in
        // tv_offline.
        val offline = open("Shed")
        waitUntil { offline.get().text(R.id.tv_offline) == "Camera offline" }
        leave(offline)
        val closed = open("Gate")
        waitUntil { closed.get().text(R.id.tv_offline) == "Camera is turned off" }
        leave(closed)

        // a 4G camera without a data plan: the tip once, no cloud tab, the card tab still its page
        val page = open("Barn")
        val activity = page.get()
        waitUntil { "No 4G data plan" in texts(activity.window.decorView) }
        activity.tap("Cancel")
        // Pausing and resuming after Cancel must not bring the data-plan tip back.
        page.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse("No 4G data plan" in texts(activity.window.decorView))
        assertEquals(3, activity.findViewById<TabLayout>(R.id.cam_tab).tabCount)
        // the column of channels hides the tabs; a playback tab brings back the row
        activity.shown(R.id.btn_show_toggle).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_layout).visibility)
        activity.tab(R.id.play_nav_card).select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(MediaRenderType.CARD, activity.binding.playerView.currentRenderType())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_layout).visibility)
    }

    @Test
    fun screenshotsAndRecordingsInPortraitAndFullScreen() {
        // Media read permissions are granted before the page opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val activity = open("Yard").get()
        activity.playing(0)
        val looper = shadowOf(Looper.getMainLooper())
        // Lists the app's external files directory for the given type; an absent directory yields
        // an empty list.
        fun files(dir: String) = app.getExternalFilesDir(dir)!!.listFiles().orEmpty().toList()
        // Starts recording, lets the given seconds pass on the looper, then stops with whichever
        // record button is shown at that moment.
        fun record(seconds: Long) {
            activity.shown(R.id.btn_screen_record).performClick()
            looper.idleFor(Duration.ofMillis(seconds * 1000))
            // the shown record button: the bar's in portrait, the landscape one in full screen
            activity.shown(R.id.btn_screen_record).performClick()
            looper.idle()
        }
        activity.shown(R.id.btn_screen_shot).performClick()
        assertEquals("Picture saved", lastToast())
        val shot = files(Environment.DIRECTORY_PICTURES).single()
        assertTrue(BitmapFactory.decodeFile(shot.path).width > 0)
        // A one-second recording is refused with a toast and leaves no movie, while a two-second
        // one saves exactly one.
        record(1)
        assertEquals("Recording too short", lastToast())
        assertEquals(listOf<File>(), files(Environment.DIRECTORY_MOVIES))
        record(2)
        assertEquals("Recording saved", lastToast())
        assertEquals(1, files(Environment.DIRECTORY_MOVIES).size)

        // In full screen, shown() resolves the same ids to the landscape controls, and each
        // capture there adds one more file.
        activity.shown(R.id.btn_screen_change).performClick()
        looper.idle()
        activity.shown(R.id.btn_screen_shot).performClick()
        assertEquals("Picture saved", lastToast())
        assertEquals(2, files(Environment.DIRECTORY_PICTURES).size)
        record(2)
        assertEquals("Recording saved", lastToast())
        assertEquals(2, files(Environment.DIRECTORY_MOVIES).size)
    }

    @Test
    fun aHiddenFrameRateStaysHidden() {
        // The MMKV flag is written before the page opens, so the page starts with the frame rate
        // hidden.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("live_show_frame_rate", false)
        val activity = open("Yard").get()
        // Waits on isPlaying alone, because playing() also needs the fps label and would never
        // finish here.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); activity.binding.playerView.isPlaying(0) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, activity.text(R.id.tv_fps))
        activity.shown(R.id.btn_screen_change).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, activity.text(R.id.tv_fps))
    }
}
