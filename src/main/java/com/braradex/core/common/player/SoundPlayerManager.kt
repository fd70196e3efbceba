/*
 * Drives a single MediaPlayer for one sound at a time and reports its state through a callback
 * given to the constructor. play resets the player, sets the source and prepares it
 * asynchronously. When preparation finishes, the prepared listener seeks to the stored progress,
 * starts playback and fires ACTION_PLAY. Every event goes through PropertyChangeSupport to that
 * callback. Progress is held in milliseconds, and release must be the last call.
 */
package com.braradex.core.common.player

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeSupport
import java.io.FileDescriptor
import java.io.IOException

class SoundPlayerManager(
    private val playerStateChange: (PropertyChangeEvent) -> Unit
) {
    // 播放状态
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayState {
        companion object {
            const val ACTION_PLAY = "action.PLAY"
            const val ACTION_PAUSE = "action.PAUSE"
            const val ACTION_COMPLETE = "action.COMPLETE"
            const val ACTION_STOP = "action.STOP"
        }
    }

    private val mediaPlayer = MediaPlayer()

    private val playStateChange = PropertyChangeSupport(this)

    init {
        initMediaPlayer()
    }

    private fun initMediaPlayer() {
        mediaPlayer.setOnPreparedListener {
            // play sets progress to 0, but a seekTo made before preparation finishes is kept in
            // the field and honoured here.
            mediaPlayer.seekTo(playerProgress)
            mediaPlayer.start()
            updateChangedNotify(PlayState.ACTION_PLAY)
        }
        mediaPlayer.setOnCompletionListener {
            updateChangedNotify(PlayState.ACTION_COMPLETE)
        }
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            LogUtils.e("MediaPlayer error type:$what, code:$extra, currentPosition:${mp.currentPosition}")
            // Returning false makes MediaPlayer call the completion listener as well, so an error
            // is also reported as ACTION_COMPLETE.
            return@setOnErrorListener false
        }

        // 播放状态变化
        playStateChange.addPropertyChangeListener {
            playerStateChange(it)
        }
    }

    // ** service 的进度，播放前后均要记录。
    var playerProgress = 0
        get() = if (mediaPlayer.isPlaying) {
            // While playing, the live position wins, so the stored field matters only when paused,
            // stopped or not yet started.
            mediaPlayer.currentPosition
        } else {
            field
        }


    @Throws(IOException::class)
    fun play(fd: FileDescriptor) {
        playerProgress = 0
        if (mediaPlayer.isPlaying)
            mediaPlayer.stop()
        // reset returns the player to its idle state, which is the only state in which
        // setDataSource is allowed after an earlier source.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(fd)
        // This returns at once; playback begins later in the prepared listener.
        mediaPlayer.prepareAsync()
    }

    @Throws(IOException::class)
    fun play(afd: AssetFileDescriptor) {
        playerProgress = 0
        if (mediaPlayer.isPlaying)
            mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.setDataSource(afd)
        mediaPlayer.prepareAsync()
    }

    // 控制进度
    fun seekTo(progress: Int) {
        // progress is in seconds, so 3 becomes 3000 ms, which is also kept for the getter when the
        // player is not playing.
        playerProgress = progress * 1000
        mediaPlayer.seekTo(playerProgress)
    }

    fun pause() {
        if (mediaPlayer.isPlaying) {
            playerProgress = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }
        // ACTION_PAUSE is fired even when nothing was playing.
        updateChangedNotify(PlayState.ACTION_PAUSE)
    }

    // The player stays usable: play() resets it for the next source.
    fun stop() {
        if (mediaPlayer.isPlaying) {
            // Progress is cleared only when playing, so stopping a paused player keeps its
            // position; no event is fired.
            playerProgress = 0
            mediaPlayer.stop()
        }
    }

    // Frees the player, whatever its state; it is not used afterwards.
    fun release() {
        mediaPlayer.release()
    }

    fun updateChangedNotify(event: String) {
        // With a null old value the event always fires, so a repeated event name still reaches the
        // callback.
        playStateChange.firePropertyChange(event, null, event)
    }
}
