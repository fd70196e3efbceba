/*
 * Drives the Wi-Fi binding flow screen by screen under Robolectric, against cloud state seeded
 * before each test. The Wi-Fi form leads to the QR screen. Its decoded QR text is handed as an
 * intent extra to the connect screen, which polls until the seeded answer for a device arrives and
 * then opens the naming screen. Other tests call ConnectViewModel directly and read the events it
 * emits. The rest check that a rename on the naming screen reaches the cloud and the device list.
 * Screens are chained through nextScreen(), and waitUntil and pass run the clock so delayed seeded
 * answers can arrive.
 */
package com.braradex.app.device.activity.binding

import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.braradex.app.device.R
import com.braradex.app.device.activity.binding.BindingHost.app
import com.braradex.app.device.activity.binding.BindingHost.nextScreen
import com.braradex.app.device.activity.binding.BindingHost.open
import com.braradex.app.device.activity.binding.BindingHost.pass
import com.braradex.app.device.activity.binding.BindingHost.seed
import com.braradex.app.device.activity.binding.BindingHost.waitUntil
import com.braradex.app.device.activity.DeviceBoundListActivity
import com.braradex.app.device.vm.ConnectEvents
import com.braradex.app.device.vm.ConnectState
import com.braradex.app.device.vm.ConnectViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.tange.core.initialization.SeedCloud
import com.tange.feature.binding.configuration.BindingConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Wi-Fi form and QR code, binding connect, naming, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WifiQrBindingTest {

    /**
     * Reseeds before every test. It sets up one signed-in account and camera CAM01 for the naming
     * tests. It also adds binding answers keyed by deviceId. NEW01 (ssid Home) and LTE01 answer
     * after 3000 ms. The D-prefixed ids carry a code and message and no delay, and they feed the
     * failure-code tests.
     */
    @Before
    fun seedCloud() = seed(
        """{"accounts": [{"userName": "a", "password": "p", "id": 1}], "signedIn": "a",
            "cameras": [{"deviceId": "CAM01", "name": "Living room"}],
            "binding": {"answers": [
              {"ssid": "Home", "deviceId": "NEW01", "afterMs": 3000},
              {"deviceId": "LTE01", "afterMs": 3000},
              {"deviceId": "D50932", "code": 50932, "message": "m50932"},
              {"deviceId": "D51933", "code": 51933, "message": "m51933"},
              {"deviceId": "D51934", "code": 51934, "message": "m51934"},
              {"deviceId": "D403", "code": 403, "message": "not now"}]}}"""
    )

    @Test
    fun wifiFormShowsTheQrCodeAndNextGoesToBindingConnect() {
        // The form is filled and Next is tapped; the QR screen is then built from the exact intent
        // the form started, so whatever extras the form sets are what the QR screen sees.
        val form = open(WifiConfigureActivity::class.java)
        form.binding.wifiSsid.setText("Home")
        form.binding.wifiPassword.setText("pw1")
        form.binding.btnNext.btnNext.performClick()
        val qr = open(nextScreen(), BindingDeviceQrDisplayActivity::class.java)
        // The QR image is not there the moment the screen opens, so the test polls for a drawable
        // before decoding it.
        waitUntil { qr.binding.qrCode.drawable != null }
        val text = decode(qr.binding.qrCode.drawable as BitmapDrawable)
        // The QR text is JSON with ssid, password and token. The token must be one the seeded
        // cloud issued, so a token made up on the device fails the second assertion.
        val configuration = JSONObject(text)
        assertEquals("Home" to "pw1", configuration.getString("ssid") to configuration.getString("password"))
        assertTrue(SeedCloud.get().isIssuedBindingToken(configuration.getString("token")))
        // Screen brightness 1f on the QR screen's window means full brightness.
        assertEquals(1f, qr.window.attributes.screenBrightness)

        // Next starts disabled; ticking the sound-check box is what lets the following tap start
        // the connect screen.
        assertFalse(qr.binding.btnNext.btnNext.isEnabled)
        qr.binding.soundCheck.performClick()
        qr.binding.btnNext.btnNext.performClick()
        val connect = nextScreen()
        assertEquals(BindingConnectActivity::class.java.name, connect.component!!.className)
        // The connect screen gets the decoded QR text unchanged under the bindingConfiguration
        // extra, and the QR screen finishes behind it.
        assertEquals(text, connect.getStringExtra("bindingConfiguration"))
        assertTrue(qr.isFinishing)
    }

    @Test
    fun bindableConfigurationSucceedsAndOpensNaming() {
        // BindingConfiguration.create hands its result to a callback, so the test waits until the
        // string is non-empty before using it.
        var configuration = ""
        BindingConfiguration.create("Home", "pw1") { configuration = it.data!! }
        waitUntil { configuration.isNotEmpty() }
        val connect = open(BindingConnectActivity::class.java, "bindingConfiguration" to configuration)
        // pass(7) gives the seeded NEW01 answer (afterMs 3000) time to arrive. Naming must then
        // open with deviceId NEW01, the connect screen must finish, and NEW01 must exist in the
        // cloud.
        pass(7)
        val naming = nextScreen()
        assertEquals(BindingNameConfigureActivity::class.java.name, naming.component!!.className)
        assertEquals("NEW01", naming.getStringExtra("deviceId"))
        assertTrue(connect.isFinishing)
        assertTrue(SeedCloud.get().camera("NEW01") != null)
    }

    @Test
    fun closingTheScreenStopsThePolling() {
        var configuration = ""
        BindingConfiguration.create("Home", "pw1") { configuration = it.data!! }
        waitUntil { configuration.isNotEmpty() }
        val intent = android.content.Intent(app, BindingConnectActivity::class.java).putExtra("bindingConfiguration", configuration)
        // A controller is used instead of open() so the lifecycle can be driven by hand down to
        // destroy while polling is under way.
        val connect = org.robolectric.Robolectric.buildActivity(BindingConnectActivity::class.java, intent).setup()
        // the first question is asked at 3 s; the camera would join 3 s later
        pass(4)
        // The screen is destroyed after the first question but before the join. If polling
        // outlived the screen, the following seven passes would still bind NEW01.
        connect.pause().stop().destroy()
        pass(7)
        assertEquals(null, SeedCloud.get().camera("NEW01"))
    }

    @Test
    fun failingCodeShowsTheFailureAndStops() {
        // Opening with a deviceId binds that id directly. After the message for code 51933 shows,
        // the count text must not change over ten more passes, which shows the countdown stopped.
        val connect = open(BindingConnectActivity::class.java, "deviceId" to "D51933")
        waitUntil { connect.binding.connectTip.text.contains("m51933") }
        val count = connect.binding.count.text
        pass(10)
        assertEquals(count, connect.binding.count.text)
    }

    @Test
    fun onlyTheBindingFailureCodesStopPolling() {
        // For each id, the three D5 codes must cancel vm.job and emit BindFailedEvent, while D403
        // does neither. The id is passed as the assertion message, so a failure names its case.
        for ((id, stops) in listOf("D50932" to true, "D51933" to true, "D51934" to true, "D403" to false)) {
            // A fresh view model per case keeps one case's cancelled job and events out of the
            // next.
            val (vm, events) = connectViewModel()
            vm.deviceBindingDirectly(id)
            pass(4)
            assertEquals(id, stops, vm.job.isCancelled)
            assertEquals(id, stops, events.any { it is ConnectEvents.BindFailedEvent })
        }
    }

    @Test
    fun successCancelsTheCountdown() {
        val (vm, events) = connectViewModel()
        vm.deviceBindingDirectly("LTE01")
        pass(4)
        // Exactly one BindSuccessEvent for LTE01 is expected. After 150 further passes, nothing
        // more may be emitted and the job must be cancelled, so the countdown does not run on to
        // its end.
        assertEquals(listOf(ConnectEvents.BindSuccessEvent("LTE01")), events)
        pass(150)
        assertEquals(listOf(ConnectEvents.BindSuccessEvent("LTE01")), events)
        assertTrue(vm.job.isCancelled)
    }

    @Test
    fun finishRenamesTheCameraAndTheListShowsIt() {
        // The list stays open while naming runs elsewhere, so the new name must reach the already
        // shown list without reopening it.
        val list = open(DeviceBoundListActivity::class.java)
        waitUntil { texts(list.window.decorView).contains("Living room") }
        val naming = open(BindingNameConfigureActivity::class.java, "deviceId" to "CAM01")
        naming.binding.deviceName.setText("Hall")
        naming.binding.includeLayout.btnNext.performClick()
        waitUntil { naming.isFinishing && texts(list.window.decorView).contains("Hall") }
        assertEquals("Hall", SeedCloud.get().camera("CAM01")!!.getString("name"))
    }

    @Test
    fun nameNeedsTwoCharactersAndATappedSuggestionWinsOverTheTypedName() {
        val naming = open(BindingNameConfigureActivity::class.java, "deviceId" to "CAM01")
        val finish = naming.binding.includeLayout.btnNext
        // One character keeps finish disabled and two enable it. Tapping suggestion row 1 fills
        // Bedroom, and Bedroom is what gets saved even though Typed is entered after the tap.
        naming.binding.deviceName.setText("A")
        assertFalse(finish.isEnabled)
        naming.binding.deviceName.setText("AB")
        assertTrue(finish.isEnabled)
        naming.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Bedroom", naming.binding.deviceName.textEx)
        naming.binding.deviceName.setText("Typed")
        finish.performClick()
        waitUntil { naming.isFinishing }
        assertEquals("Bedroom", SeedCloud.get().camera("CAM01")!!.getString("name"))
    }

    @Test
    fun emptyDeviceIdClosesNamingAtOnce() {
        // With no deviceId extra, the naming screen is already finishing right after it opens.
        assertTrue(open(BindingNameConfigureActivity::class.java).isFinishing)
    }

    /**
     * Builds a view model outside any activity and collects its viewEvents on Dispatchers.Main
     * into a plain list. The list only fills as the main looper runs, so read it after pass.
     */
    private fun connectViewModel(): Pair<ConnectViewModel, List<ConnectEvents>> {
        val vm = ConnectViewModel(ConnectState(), app)
        val events = ArrayList<ConnectEvents>()
        CoroutineScope(Dispatchers.Main).launch { vm.viewEvents.stream().collect { events += it } }
        return vm to events
    }

    /**
     * Turns the QR bitmap back into text. The pixels are copied into an RGB luminance source,
     * binarized with HybridBinarizer and decoded by ZXing's MultiFormatReader, which throws when
     * no code is found.
     */
    private fun decode(drawable: BitmapDrawable): String {
        val bitmap = drawable.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // the code is drawn, not photographed: read it as a pure barcode
        val hints = mapOf(com.google.zxing.DecodeHintType.PURE_BARCODE to true, com.google.zxing.DecodeHintType.TRY_HARDER to true)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    }

    /**
     * Flattens a view tree depth-first into one space-joined string of every TextView's text.
     * Other leaf views add empty pieces, so contains() can search the whole screen at once.
     */
    private fun texts(view: android.view.View): String = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
