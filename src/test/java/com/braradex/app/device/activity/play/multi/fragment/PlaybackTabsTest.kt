/*
 * Drives the live page's card and cloud tabs through Robolectric. Each test opens the device list,
 * taps a camera card found by its name, and builds the play page from the intent that the tap
 * fired. Helpers find a tab's fragment once its view exists, tap an event row, and advance the
 * main looper by whole seconds, which gives playback progress, cursor moves and on-video messages
 * time to happen. Checks on asynchronous state advance time first and then poll with waitUntil
 * until the visible state matches.
 */
package com.braradex.app.device.activity.play.multi.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braradex.app.device.R
import com.braradex.app.device.activity.DeviceBoundListActivity
import com.braradex.app.device.activity.play.multi.SharedChannelPlayActivity
import com.braradex.app.device.seedOf
import com.braradex.app.device.shownText
import com.braradex.app.device.texts
import com.braradex.app.device.useSeed
import com.braradex.app.device.waitUntil
import com.braradex.core.ui.view.scheduletimeruler.ScaleTimeRulerView
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.google.android.material.tabs.TabLayout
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
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone

/** The live page's card and cloud tabs, opened from the device list, on the recordings of the seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3200dp")
class PlaybackTabsTest {

    /**
     * A getter, so each use reads the application of the test that is running now, not one
     * captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter: the main looper's shadow is looked up again on every use.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Runs before each test, so every page reads its cameras and recordings from the playback
     * seed.
     */
    @Before
    fun seed() = useSeed(seedOf("seeds/playback.json"))

    /** The camera's card in the device list, and a tap on its [button] (the card itself or Playback). */
    private fun open(name: String, button: Int): SharedChannelPlayActivity {
        // setup() takes the list through create, start and resume, which lets its adapter start
        // loading.
        val list = Robolectric.buildActivity(DeviceBoundListActivity::class.java).setup().get()
        val cards = list.findViewById<RecyclerView>(R.id.bond_list)
        // Waits for three adapter items and three laid-out children, so every card exists as a
        // view before the next line searches the cards by name; first() then throws if no card's
        // texts contain the name.
        waitUntil { cards.adapter?.itemCount == 3 && cards.childCount == 3 }
        (0 until cards.childCount).map(cards::getChildAt).first { name in texts(it) }.findViewById<View>(button).performClick()
        // One second of main-looper time lets the click's posted work run and start the play page.
        looper.idleFor(Duration.ofSeconds(1))
        // Robolectric does not launch activities itself, so the intent recorded by the shadow
        // application is built into a real page. nextStartedActivity removes that intent, which
        // means a later open call reads the next one.
        return Robolectric.buildActivity(SharedChannelPlayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Reified so that the fragment type can be checked at runtime. It waits until a fragment of
     * that type has a view, and single() fails if two such fragments are attached.
     */
    private inline fun <reified F : Fragment> SharedChannelPlayActivity.tab(): View {
        waitUntil { supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    private fun View.ruler() = findViewById<ScaleTimeRulerView>(R.id.time_ruler)

    /**
     * The row at index must already be laid out: findViewHolderForAdapterPosition returns null
     * otherwise, and the !! throws. The idle that follows runs the click's posted work before the
     * caller checks anything.
     */
    private fun View.tapEvent(index: Int) {
        findViewById<RecyclerView>(R.id.event_list).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        looper.idle()
    }

    /** Whether the player shows [text] over the video now. */
    private fun SharedChannelPlayActivity.shows(text: String) = shownText(findViewById(R.id.player_view), text) != null

    /**
     * Advances main-looper time by whole seconds; called inside waitUntil blocks, so each poll
     * also moves playback forward.
     */
    private fun run(seconds: Long) = looper.idleFor(Duration.ofSeconds(seconds))

    @Test
    fun cardTabFromThePlaybackButton() {
        // a 4G camera has no cloud tab: Playback still opens its card tab
        val page = open("Shed", R.id.btn_playback)
        val card = page.tab<CardChannelFragment>()
        // Events load after the tab appears, so the check waits for exactly one row.
        waitUntil { card.findViewById<RecyclerView>(R.id.event_list).adapter!!.itemCount == 1 }
        assertEquals(MediaRenderType.CARD, page.binding.playerView.currentRenderType())
        // Today is formatted as month-day in GMT+01:00, the same way the date button shows it, so
        // the expectation does not depend on the machine's own zone.
        val today = SimpleDateFormat("MM-dd").apply { timeZone = TimeZone.getTimeZone("GMT+01:00") }.format(Date())
        assertEquals(today, card.findViewById<TextView>(R.id.btn_select_date).text.toString())
        // Checks only that the ruler's content description contains ", recorded ", not which spans
        // it names.
        assertTrue(card.ruler().contentDescription.contains(", recorded "))

        // a tapped event plays from its start; progress moves the cursor
        card.tapEvent(0)
        // The cursor position right after the tap; later reads must exceed it.
        val start = card.ruler().cursorTimeValue
        // Each poll advances one second and succeeds once the cursor has passed the start while no
        // no-card message shows.
        waitUntil { run(1); card.ruler().cursorTimeValue > start && !page.shows("No SD card in the camera") }
        // while the screen records, the invalid area covers the ruler
        page.binding.playerView.startScreenRecord(0)
        waitUntil { card.findViewById<View>(R.id.invalid_area).visibility == View.VISIBLE }
        page.binding.playerView.stopScreenRecord(0)

        // without a card: the no-card state and error
        val none = open("Hall", R.id.btn_playback)
        // A second camera opened in the same test; its card tab must switch to the no-card layout.
        waitUntil { none.tab<CardChannelFragment>().findViewById<View>(R.id.ll_no_card).visibility == View.VISIBLE }
        assertTrue(none.shows("No SD card in the camera"))
    }

    @Test
    fun theCloudIndexWithoutACloudTabOpensLive() {
        // Builds the intent directly instead of going through the list, and asks for openIndex 2
        // on a device sent with isWifi false and one channel.
        val intent = android.content.Intent(app, SharedChannelPlayActivity::class.java).putExtra("deviceId", "PB03")
            .putExtra("isWifi", false).putExtra("openIndex", 2).putExtra("channelCount", 1)
        val page = Robolectric.buildActivity(SharedChannelPlayActivity::class.java, intent).setup().get()
        looper.idle()
        val tabs = page.findViewById<TabLayout>(R.id.cam_tab)
        // Compares the selected tab's id, not its position, with the live tab; this is checked
        // after a single idle, with no waiting.
        assertEquals(R.id.play_nav_live, tabs.getTabAt(tabs.selectedTabPosition)!!.id)
        assertEquals(MediaRenderType.LIVE, page.binding.playerView.currentRenderType())
    }

    @Test
    fun cloudTabPlaysAndReplaysAtTheEnd() {
        // Opens this page through the card container rather than through the Playback button.
        val page = open("Garden", R.id.device_container)
        val tabs = page.findViewById<TabLayout>(R.id.cam_tab)
        (0 until tabs.tabCount).map(tabs::getTabAt).first { it!!.id == R.id.play_nav_cloud }!!.select()
        val cloud = page.tab<CloudChannelFragment>()
        // Each poll advances a second until the cloud list holds one event.
        waitUntil { run(1); cloud.findViewById<RecyclerView>(R.id.event_list).adapter!!.itemCount == 1 }
        cloud.tapEvent(0)
        // After the tapped clip plays, the player must show the text Playback; clicking the button
        // with that id must make player 0 play again.
        waitUntil { run(1); page.shows("Playback") }
        page.findViewById<View>(R.id.btn_playback).performClick()
        waitUntil { run(1); page.binding.playerView.isPlaying(0) }

        // no cloud service: the page says so
        val none = open("Hall", R.id.device_container)
        (0 until 4).map(none.findViewById<TabLayout>(R.id.cam_tab)::getTabAt).first { it!!.id == R.id.play_nav_cloud }!!.select()
        // For a camera with no cloud service, the cloud tab shows this message over the player.
        waitUntil { run(1); none.shows("No cloud service: the camera keeps no cloud recordings") }
    }
}
