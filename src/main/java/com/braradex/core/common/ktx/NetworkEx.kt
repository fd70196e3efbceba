package com.braradex.core.common.ktx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The kind of network the phone is on. */
enum class NetworkType { NONE, WIFI, OTHER }

/**
 * Tells [block] the phone's network each time it changes, from the owner's creation to its
 * destruction; callable before the owner is created (from init).
 */
fun <T> T.bindNetworkChangeReceiver(block: (NetworkType) -> Unit) where T : Context, T : LifecycleOwner {
    val receiver = object : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            val info = context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo
            block(when {
                info == null || !info.isConnected -> NetworkType.NONE
                info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                else -> NetworkType.OTHER
            })
        }
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        @Suppress("DEPRECATION")
        when (event) {
            Lifecycle.Event.ON_CREATE -> registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            Lifecycle.Event.ON_DESTROY -> unregisterReceiver(receiver)
            else -> Unit
        }
    })
}
