package com.braradex.core.common.utils

import android.net.Uri

/** Addresses of the web pages the app opens. */
object UrlCommon {
    private const val SERVICE_PAGE = "https://h5.xcam.example/service/index.html"

    /**
     * The page that sells a camera's service: [type] "1" the cloud storage of a Wi-Fi camera, "0"
     * the data plan of a 4G one.
     */
    fun createPlayUrl(deviceId: String, type: String): String =
        Uri.parse(SERVICE_PAGE).buildUpon()
            .appendQueryParameter("deviceId", deviceId)
            .appendQueryParameter("type", type)
            .build().toString()
}
