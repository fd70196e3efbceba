/*
 * Exercises the search for a camera's access point: listing the access points found, handing a
 * Wi-Fi configuration on to BindingConnectActivity, and the location-permission path. Before each
 * test SeedCloud gets the ap-binding seed. BindingConfiguration.create then builds a configuration
 * string from a Wi-Fi name and password, and the search screen receives it as its configure extra.
 * The helpers find views by text, lay out the result list so its rows exist, and advance the main
 * looper's clock with pass so that delayed results arrive.
 */
package com.braradex.app.device.activity.binding

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braradex.app.device.lastToast
import com.braradex.app.device.seedOf
import com.braradex.app.device.texts
import com.braradex.app.device.activity.binding.BindingHost.app
import com.braradex.app.device.activity.binding.BindingHost.nextScreen
import com.braradex.app.device.activity.binding.BindingHost.open
import com.braradex.app.device.activity.binding.BindingHost.pass
import com.braradex.app.device.activity.binding.BindingHost.seed
import com.braradex.app.device.activity.binding.BindingHost.waitUntil
import com.tange.feature.binding.configuration.BindingConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Binding through the camera's access point, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class ApBindingTest {
    private lateinit var configure: String

    @Before
    fun seedCloud() {
        seed(seedOf("seeds/ap-binding.json"))
        // create answers through a callback, so waitUntil loops until configure has been assigned.
        BindingConfiguration.create("HomeWiFi", "secret99") { configure = it.data!! }
        waitUntil { this::configure.isInitialized }
    }

    private fun openSearch(configure: String = this.configure) =
        open(BindingDeviceApSearchActivity::class.java, "configure" to configure)

    /** With location granted: the search after the tip, once its results are in. */
    private fun searched(configure: String = this.configure) = openSearch(configure).apply {
        // Location is granted before the tip is dismissed, so Got it goes straight to searching;
        // one second of looper time lets the results arrive.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tap("Got it")
        pass(1)
    }

    /**
     * Clicks the first TextView whose text is exactly the one given, and throws
     * NoSuchElementException if no view has it.
     */
    private fun BindingDeviceApSearchActivity.tap(text: String) = views(window.decorView).first { (it as? TextView)?.text == text }.performClick()

    /**
     * Pre-order walk: the view itself first, then each child's subtree in order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun BindingDeviceApSearchActivity.names() = (0 until binding.list.adapter!!.itemCount).map { item(it).text.toString() }

    private fun BindingDeviceApSearchActivity.item(position: Int): TextView {
        // Measuring and laying out the list at 1000 by 2000 px makes it create view holders, which
        // findViewHolderForAdapterPosition needs.
        binding.list.measure(0, 0)
        binding.list.layout(0, 0, 1000, 2000)
        return (binding.list.findViewHolderForAdapterPosition(position) as BindingDeviceApSearchActivity.ApDeviceAdapter.VH).binding.title
    }

    /**
     * The title's parent is the row that takes the click.
     */
    private fun BindingDeviceApSearchActivity.click(position: Int) = (item(position).parent as View).performClick()

    @Test
    fun afterTheTipTheSeededAccessPointsShowAndAClickHandsTheConfigurationOn() {
        val screen = searched()
        // The two seeded access points are listed in this order. Choosing the first opens
        // BindingConnectActivity with the same configuration string and closes the search.
        assertEquals(listOf("IPC-AP-7F21", "IPC-AP-0B3C"), screen.names())
        screen.click(0)
        pass(1)
        val connect = nextScreen()
        assertEquals(BindingConnectActivity::class.java.name, connect.component!!.className)
        assertEquals(configure, connect.getStringExtra("bindingConfiguration"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusingAccessPointShowsItsMessageAndWithoutConfigurationAClickDoesNothing() {
        val screen = searched()
        // The second access point refuses, so the search shows that toast and stays open.
        screen.click(1)
        pass(1)
        waitUntil { lastToast() == "the camera refused the Wi-Fi" }
        assertFalse(screen.isFinishing)

        // With an empty configuration string, clicking an entry starts no screen and the search
        // stays open.
        val empty = searched("")
        empty.click(0)
        pass(1)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(empty.isFinishing)
    }

    @Test
    fun aSecondSearchDoesNotStartWhileOneRuns() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = openSearch()
        screen.tap("Got it")
        // A second press of the search button 600 ms into a search, and 400 ms more of looper
        // time, still leave two entries rather than a doubled list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.binding.btnSearch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(2, screen.binding.list.adapter!!.itemCount)
    }

    @Test
    fun withoutLocationTheExplanationShowsDecliningClosesAndAGrantSearches() {
        // Without location, Got it shows the permission explanation. Cancel closes the screen, and
        // so does OK while the grant is still missing; granting before OK starts the search.
        val declined = openSearch()
        declined.tap("Got it")
        assertTrue("Permission needed" in texts(declined.window.decorView))
        declined.tap("Cancel")
        assertTrue(declined.isFinishing)

        val denied = openSearch()
        denied.tap("Got it")
        denied.tap("OK")
        assertTrue(denied.isFinishing)

        val granted = openSearch()
        granted.tap("Got it")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        granted.tap("OK")
        pass(1)
        assertFalse(granted.isFinishing)
        assertEquals(2, granted.binding.list.adapter!!.itemCount)
    }
}
