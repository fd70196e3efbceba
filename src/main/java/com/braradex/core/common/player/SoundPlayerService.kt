/*
 * A bound service that owns one SoundPlayerManager and forwards play, pause, stop and seek calls
 * to it. Clients get the service object from the binder. A local isPlaying flag is set by those
 * calls and by the manager's STOP event, and it decides how seekTo applies progress. On destroy
 * the player is stopped and then released.
 */
package com.braradex.core.common.player

import android.app.Service
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.os.Binder
import android.os.IBinder
import java.io.FileDescriptor
import java.io.IOException

class SoundPlayerService : Service() {
    companion object {
        const val NOTIFICATION_ID_MUSIC = 100
    }

    private var binder: PlayServiceBinder? = null
    private var isPlaying = false
    private var playerPosition = 0

    private val playerManager: SoundPlayerManager =
        SoundPlayerManager {
            // Only the ACTION_STOP branch changes state; the other events are accepted without
            // effect.
            when (it.propertyName) {
                SoundPlayerManager.PlayState.ACTION_PLAY -> {
                }
                SoundPlayerManager.PlayState.ACTION_PAUSE -> {
                }
                SoundPlayerManager.PlayState.ACTION_STOP -> {
                    isPlaying = false
                }
            }
        }

    override fun onCreate() {
        super.onCreate()
        binder = PlayServiceBinder()
    }

    /**
     * Returns null before onCreate and after onDestroy.
     */
    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task from recents ends the service, and onDestroy frees the player.
        this.stopSelf()
    }

    override fun onDestroy() {
        binder = null
        // stop runs before release, so progress is cleared when playback was in progress.
        playerManager.stop()
        playerManager.release()
        super.onDestroy()
    }

    @Throws(IOException::class)
    fun play(fd: FileDescriptor) {
        // The flag turns true right away, before asynchronous preparation finishes.
        isPlaying = true
        playerManager.play(fd)
    }

    @Throws(IOException::class)
    fun play(fd: AssetFileDescriptor) {
        isPlaying = true
        playerManager.play(fd)
    }

    // pause play
    fun pause() {
        isPlaying = false
        playerManager.pause()
    }

    fun stop() {
        isPlaying = false
        playerManager.stop()
    }

    fun seekTo(progress: Int) {
        // 如果正在播放，控制进度比较简单
        if (isPlaying) {
            playerManager.seekTo(progress)
        } else {
            // When not playing, progress (seconds) is only stored, in milliseconds, with no seek.
            playerManager.playerProgress = progress * 1000
        }
    }

    inner class PlayServiceBinder : Binder() {
        /**
         * Clients cast the IBinder from onServiceConnected to this class and call the service
         * directly, which works only in the same process.
         */
        fun currentService(): SoundPlayerService = this@SoundPlayerService
    }
}
