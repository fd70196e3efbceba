/*
 * Checks the add-camera screens: the chooser of connection ways, the guide, the reset guide, and
 * where each one leads. Routes outside this module land on empty probe activities that carry the
 * same ARouter paths. That lets opened() report the class reached together with the intent's
 * extras. hostMedia gives the list of sounds played, and every activity built through open() is
 * destroyed after each test.
 */
package com.braradex.app.device.activity.binding

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.braradex.app.device.R
import com.braradex.app.device.event.AddBackHomePageEvent
import com.braradex.app.device.event.AddDeviceBackEvent
import com.braradex.app.device.popup.CustomGuidePopup
import com.veltezo.zhsl.app.start.hostMedia
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/**
 * Registered with the package manager in routesToProbes so that starting /device/qr_scan through
 * ARouter ends on this empty activity.
 */
@Route(path = "/device/qr_scan")
class QrScanProbe : Activity()

@Route(path = "/device/wifi_configure")
class WifiConfigureProbe : Activity()

@Route(path = "/device_bind/bt")
class BluetoothProbe : Activity()

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AddCameraScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var played: List<String>

    @Before
    fun routesToProbes() {
        // Taken before any screen opens; the tests compare it with the sound files a screen should
        // play once built.
        played = hostMedia(app)
        for (probe in listOf(QrScanProbe::class, WifiConfigureProbe::class, BluetoothProbe::class)) {
            // Each probe is added to the package manager under the app's package before
            // ARouter.init, so the routes have an activity to start.
            shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = probe.java.name
                packageName = app.packageName
            })
        }
        ARouter.init(app)
    }

    /**
     * Controllers of every screen opened through open(), destroyed after each test so no screen
     * outlives its test.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun destroyScreens() = screens.forEach { it.destroy() }

    /**
     * Adds a type extra only when one is given; a null type leaves the intent with no extras at
     * all.
     */
    private fun <T : Activity> open(cls: Class<T>, type: String? = null): T =
        Robolectric.buildActivity(cls, Intent(app, cls).apply { type?.let { putExtra("type", it) } })
            .also { screens += it }.setup().get()

    /**
     * Opens a fresh chooser and clicks the row at the given position.
     */
    private fun choose(position: Int) = open(AddMainChooseActivity::class.java).apply {
        findViewById<RecyclerView>(android.R.id.list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Ticks the sound check first, since Next stays disabled until then, and then presses Next.
     */
    private fun guideNext(type: String?) = open(AddGuideActivity::class.java, type).apply {
        findViewById<TextView>(R.id.sound_check).performClick()
        findViewById<View>(R.id.btn_next).performClick()
    }

    /** The screen the app opened last, with its extras. */
    private fun opened(): Pair<String, Map<String, Any?>> = shadowOf(app).nextStartedActivity.let { intent ->
        intent.component!!.shortClassName.substringAfterLast('.') to
            (intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: emptyMap())
    }

    @Test
    fun chooseListsTheWaysAndOpensTheGuideWithTheType() {
        val list = open(AddMainChooseActivity::class.java).findViewById<RecyclerView>(android.R.id.list)
        // All four rows must already be laid out for findViewHolderForAdapterPosition to return
        // them.
        val shown = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Wi-Fi camera", "4G camera", "Wired camera", "Bluetooth"),
            shown.map { it.findViewById<TextView>(android.R.id.title).text.toString() })
        assertEquals("The camera goes online with its own SIM card",
            shown[1].findViewById<TextView>(android.R.id.summary).text.toString())
        assertEquals(listOf(R.mipmap.ic_choose_wifi, R.mipmap.ic_choose_4g, R.mipmap.ic_choose_lan, R.mipmap.ic_choose_ble),
            shown.map { shadowOf(it.findViewById<android.widget.ImageView>(android.R.id.icon).drawable).createdFromResId })

        // The second row, the 4G way, hands the type G4 to the guide.
        shown[1].performClick()
        assertEquals("AddGuideActivity" to mapOf("type" to "G4"), opened())
    }

    @Test
    fun guidePlaysPromptOneAndGoesOnOnlyOnceTicked() {
        val guide = open(AddGuideActivity::class.java, "G4")
        // Opening the guide with type G4 plays exactly one sound.
        assertEquals(listOf("sound/配网-通电等待配网-EN.mp3"), played)
        val next = guide.findViewById<View>(R.id.btn_next)
        assertFalse(next.isEnabled)
        guide.findViewById<View>(R.id.btn_tip).performClick()
        val content = guide.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The tip adds a CustomGuidePopup as the newest child of the content view.
        assertTrue(content.getChildAt(content.childCount - 1) is CustomGuidePopup)

        guide.findViewById<View>(R.id.sound_check).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        // Next leads to the QR scan route, asking it to scan a device id, and closes the guide.
        assertEquals("QrScanProbe" to mapOf("scanDeviceId" to true), opened())
        assertTrue(guide.isFinishing)
    }

    @Test
    fun resetGuidePlaysPromptSixAndEnablesNextOnlyWhileTicked() {
        val reset = open(BindingResetActivity::class.java)
        assertEquals(listOf("sound/配网-复位-EN.mp3"), played)
        val next = reset.findViewById<View>(R.id.btn_next)
        // The tick box works both ways: unticking it disables Next again.
        val tick = reset.findViewById<View>(R.id.cb_message_filter_device_all)
        assertFalse(next.isEnabled)
        tick.performClick()
        assertTrue(next.isEnabled)
        tick.performClick()
        assertFalse(next.isEnabled)
    }

    @Test
    fun eachWayAndTypeLeadsToItsRoute() {
        // Row 0, Wi-Fi, opens the guide with no type, row 2 passes LAN, and row 3 goes straight to
        // the Bluetooth route without the guide.
        choose(0)
        assertEquals("AddGuideActivity" to emptyMap<String, Any?>(), opened())
        choose(2)
        assertEquals("AddGuideActivity" to mapOf("type" to "LAN"), opened())
        choose(3)
        assertEquals("BluetoothProbe" to emptyMap<String, Any?>(), opened())
        // From the guide, LAN leads to the QR scan, AP leads to Wi-Fi setup with its type, and a
        // missing type leads to Wi-Fi setup with an empty type.
        guideNext("LAN")
        assertEquals("QrScanProbe" to mapOf("scanDeviceId" to true), opened())
        guideNext("AP")
        assertEquals("WifiConfigureProbe" to mapOf("type" to "AP"), opened())
        guideNext(null)
        assertEquals("WifiConfigureProbe" to mapOf("type" to ""), opened())
    }

    @Test
    fun addingScreensCloseAtTheEndOfAdding() {
        val screens = listOf(open(AddMainChooseActivity::class.java), open(AddGuideActivity::class.java),
            open(BindingResetActivity::class.java))
        // AddBackHomePageEvent finishes all three adding screens at once; AddDeviceBackEvent is
        // checked against the chooser alone.
        EventBus.getDefault().post(AddBackHomePageEvent)
        assertTrue(screens.all { it.isFinishing })

        val choose = open(AddMainChooseActivity::class.java)
        EventBus.getDefault().post(AddDeviceBackEvent)
        assertTrue(choose.isFinishing)
    }
}
