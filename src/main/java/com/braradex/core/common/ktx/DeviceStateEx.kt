package com.braradex.core.common.ktx

import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager

/** Whether the phone's location service is on. */
fun Context.isLocationEnabled(): Boolean =
    getSystemService(LocationManager::class.java)?.isLocationEnabled == true

/** Whether the phone has Bluetooth and it is on. */
fun Context.isBluetoothEnabled(): Boolean =
    getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true
