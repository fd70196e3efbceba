/*
 * Covers binding over Bluetooth: the scan screen, the Wi-Fi form and the connect screen. Phone
 * sets the phone's permissions, Bluetooth and location before each test. The main flow passes the
 * found camera's address from screen to screen and ends on a screen given the seeded device id.
 * The second test turns location or Bluetooth off, so that the matching permission row shows in
 * place of a scan.
 */
package com.braradex.app.device.activity.binding

import androidx.core.view.isVisible
import com.braradex.app.device.activity.binding.BindingHost.app
import com.braradex.app.device.activity.binding.BindingHost.nextScreen
import com.braradex.app.device.activity.binding.BindingHost.open
import com.braradex.app.device.activity.binding.BindingHost.pass
import com.braradex.app.device.activity.binding.BindingHost.seed
import com.braradex.app.device.seedOf
import com.veltezo.zhsl.app.start.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Binding over Bluetooth, and the permission branches it rests on. */
@RunWith(RobolectricTestRunner::class)
class BluetoothBindingTest {

    @Before
    fun seedCloud() {
        seed(seedOf("seeds/bt-binding.json"))
        // All three permissions are granted and both radios start on without being announced, so
        // the scan can begin as soon as the screen opens.
        Phone.grant(app, "ACCESS_FINE_LOCATION,BLUETOOTH_SCAN,BLUETOOTH_CONNECT")
        Phone.bluetooth(app, on = true, announce = false)
        Phone.location(app, on = true, announce = false)
    }

    @Test
    fun theFoundCameraShowsAndStartAddSendsTheWifiToItsAddress() {
        val scan = open(BindingBluetoothScanActivity::class.java)
        // One second of looper time lets the scan report the seeded camera.
        pass(1)
        assertTrue(scan.binding.btDevicesContainer.isVisible)
        assertEquals("IPC-BLE-7F21", scan.binding.btDevicesName.text.toString())
        scan.binding.startAdd.performClick()
        assertTrue(scan.isFinishing)

        val form = open(nextScreen(), WifiConfigureActivity::class.java)
        assertEquals("AA:BB:CC:DD:EE:01", form.address)
        form.binding.wifiSsid.setText("HomeWiFi")
        form.binding.wifiPassword.setText("secret99")
        form.binding.btnNext.btnNext.performClick()
        val connect = nextScreen()
        assertEquals("AA:BB:CC:DD:EE:01", connect.getStringExtra("address"))
        open(connect, BindingConnectActivity::class.java)
        // Ten seconds of looper time let the connection finish, and then the next screen carries
        // the bound device id.
        pass(10)
        assertEquals("BLE01", nextScreen().getStringExtra("deviceId"))
    }

    @Test
    fun withLocationOrBluetoothOffItsRowShowsAndNoScanStarts() {
        Phone.location(app, on = false, announce = false)
        val noLocation = open(BindingBluetoothScanActivity::class.java)
        pass(1)
        noLocation.binding.run {
            assertTrue(permissionsItemLocation.isVisible && permissionsContainer.isVisible)
            assertFalse(rippleViewBox.isVisible || btDevicesContainer.isVisible)
        }
        // This time the change is announced, and two seconds later the screen has dropped the
        // permission rows and shows the found camera.
        Phone.location(app, on = true, announce = true)
        pass(2)
        noLocation.binding.run { assertTrue(!permissionsContainer.isVisible && btDevicesContainer.isVisible) }

        Phone.bluetooth(app, on = false, announce = false)
        // With Bluetooth off, only the Bluetooth row shows, since location is on again.
        val noBluetooth = open(BindingBluetoothScanActivity::class.java)
        pass(1)
        noBluetooth.binding.run {
            assertTrue(permissionsItemBt.isVisible && !permissionsItemLocation.isVisible)
            assertFalse(rippleViewBox.isVisible || btDevicesContainer.isVisible)
        }
    }
}
