/*
 * Tests the QR scanning screen and scanResultToTypePage, which turns scanned text into the page to
 * open. Images are picked through a faked gallery result and decoded with native graphics, so a
 * real code from a test resource reaches the parser. A camera's id opens BindingConnectActivity,
 * and other text shows the scan error toast. Manual id entry, the light switch, the permission
 * explanation and the parser's accepted and rejected inputs are each checked on their own.
 */
package com.braradex.app.device.activity.binding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.braradex.app.device.R
import com.braradex.app.device.activity.binding.BindingHost.app
import com.braradex.app.device.activity.binding.BindingHost.nextScreen
import com.braradex.app.device.activity.binding.BindingHost.open
import com.braradex.app.device.activity.binding.BindingHost.seed
import com.braradex.app.device.activity.binding.BindingHost.waitUntil
import com.braradex.app.device.activity.binding.utils.scanResultToTypePage
import com.braradex.app.device.lastToast
import com.braradex.app.device.seedOf
import com.braradex.app.device.texts
import com.braradex.app.device.utils.ChooseType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Scanning the camera's code, and the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanQrCodeTest {

    @Before
    fun seedCloud() = seed(seedOf("seeds/scan-binding.json"))

    private fun scanner(): ScanQrCodeActivity {
        // Camera permission is granted before the screen is built, so it skips the explanation
        // that the permission test expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return open(ScanQrCodeActivity::class.java)
    }

    /** The gallery hands back this image of a QR code. */
    private fun ScanQrCodeActivity.pick(image: String) {
        binding.btnPhoto.performClick()
        // The photo button must ask for ACTION_PICK; the test then answers that very request with
        // the file's URI, as a gallery would.
        val request = nextScreen()
        assertEquals(Intent.ACTION_PICK, request.action)
        // The image is loaded from the test resources on the classpath.
        val file = File(javaClass.classLoader!!.getResource(image).toURI())
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aPickedCameraCodeOpensItsPageAndOtherTextShowsTheScanError() {
        val screen = scanner()
        screen.pick("scan/camera-code.png")
        val connect = nextScreen()
        assertEquals(BindingConnectActivity::class.java.name, connect.component!!.className)
        assertEquals("SCAN01", connect.getStringExtra("deviceId"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.pick("scan/other-text.png")
        // Decoded text that is not a camera's code gives the scan_result_error toast and starts no
        // screen.
        waitUntil { lastToast() == app.getString(R.string.scan_result_error) }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theLightTogglesAndTheManualIdOpensBindingConnect() {
        val screen = scanner()
        screen.binding.btnLightSwitch.performClick()
        assertTrue(screen.binding.btnLightSwitch.isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.btnLightSwitch.performClick()
        assertFalse(screen.binding.btnLightSwitch.isSelected)

        screen.binding.llNext.btnNext.performClick()
        // Spaces around the typed id are trimmed, so NEW02 reaches the connect screen.
        screen.findViewById<EditText>(R.id.device_id).setText(" NEW02 ")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        val connect = nextScreen()
        assertEquals("NEW02", connect.getStringExtra("deviceId"))
    }

    @Test
    fun withoutCameraPermissionTheExplanationShowsAndDecliningCloses() {
        val screen = open(ScanQrCodeActivity::class.java)
        assertTrue("Permission needed" in texts(screen.window.decorView))
        // The cancel view is looked up at run time by its resource name, tv_cancel.
        screen.findViewById<View>(app.resources.getIdentifier("tv_cancel", "id", app.packageName)).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun onlyACamerasCodeMapsToItsPage() {
        // The surrounding space and newline are trimmed, so SCAN01 with type G4 gives the
        // binding_connect path carrying both as extras.
        val page = scanResultToTypePage(" SCAN01\n", ChooseType.G4)!!
        assertEquals("/device/binding_connect", page.path)
        assertEquals("SCAN01" to "G4", page.extras.getString("deviceId") to page.extras.getString("type"))
        // With no type, the extras hold no type key at all.
        assertFalse(scanResultToTypePage("NEW02", null)!!.extras.containsKey("type"))
        listOf(null, "", "hello", "AB1", "https://example.com/CAM01", """{"ssid":"Home","token":"t1"}""").forEach {
            // Null, empty text, plain words, a short code, a URL and a JSON payload all map to no
            // page. The input doubles as the failure message, naming the text that was wrongly
            // accepted.
            assertNull(it, scanResultToTypePage(it, null))
        }
    }
}
