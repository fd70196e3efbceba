package com.veltezo.zhsl.app.start

import android.app.Application
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The device's part that Robolectric leaves out: the manifest's services bind for real, and
 * MediaPlayer plays any source given (300 ms long). Returns the list to which each app asset set as
 * a player's source is added, by its path.
 */
fun hostMedia(app: Application): List<String> {
    System.setProperty("robolectric.bindRealServices", "true")
    val assets = HashMap<DataSource, String>()
    fun index(dir: String) {
        app.assets.list(dir)?.forEach { name ->
            val path = if (dir.isEmpty()) name else "$dir/$name"
            runCatching { app.assets.openFd(path).use { assets[DataSource.toDataSource(it)] = path } }
                .onFailure { index(path) }
        }
    }
    index("")
    val played = ArrayList<String>()
    ShadowMediaPlayer.setMediaInfoProvider { source ->
        assets[source]?.let { played += it }
        ShadowMediaPlayer.MediaInfo(300, 0)
    }
    return played
}
