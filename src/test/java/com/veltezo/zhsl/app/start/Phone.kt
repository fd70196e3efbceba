package com.veltezo.zhsl.app.start

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The phone's side the start sets: granted permissions, Bluetooth and location on or off, the
 * Wi-Fi network joined. A change while a screen is open is announced the way the system does.
 */
object Phone {
    /** Runtime permissions by short name (CAMERA) or full name, comma-separated. */
    fun grant(app: Application, names: String) {
        shadowOf(app).grantPermissions(*names.split(',').map { if ('.' in it) it else "android.permission.$it" }.toTypedArray())
    }

    fun bluetooth(app: Application, on: Boolean, announce: Boolean) {
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(on)
        if (announce) app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    fun location(app: Application, on: Boolean, announce: Boolean) {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)
        if (announce) app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /** The phone joins the Wi-Fi network of this name. */
    fun wifi(app: Application, ssid: String, announce: Boolean) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        @Suppress("DEPRECATION")
        if (announce) app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
