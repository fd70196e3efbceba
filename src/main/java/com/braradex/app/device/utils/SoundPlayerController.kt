/*
 * Connects a SoundPlayerService to an activity's lifecycle and plays localized voice prompts from
 * assets. The with factory builds the controller and registers it as a lifecycle observer. The
 * init block then starts and binds the service. When the connection arrives, player is stored and
 * bindSuccess runs. ON_PAUSE pauses playback, and ON_DESTROY unbinds, stops observing and drops
 * the player. Until the connection arrives, player is null and playAssetsSound plays nothing.
 */
package com.braradex.app.device.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.braradex.core.common.player.SoundPlayerService

class SoundPlayerController private constructor(
    private var context: Context,
    private var bindSuccess: ((SoundPlayerService) -> Unit)? = null
) :
    LifecycleEventObserver {
    /**
     * Set only in onServiceConnected and cleared on ON_DESTROY. Every use goes through a null-safe
     * call.
     */
    private var player: SoundPlayerService? = null
    private val playerConnection: ServiceConnection = object : ServiceConnection {
        // A binder of any other type, or a null currentService, leaves player null and never calls
        // bindSuccess.
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            (service as? SoundPlayerService.PlayServiceBinder)?.let {
                it.currentService()?.let { subService ->
                    player = subService
                    isBound = true
                    bindSuccess?.invoke(subService)
                }
            }

        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false
        }
    }

    private var isBound = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                LogUtils.e("_______ON_DESTROY_______")
                // unbindService throws on a connection that is not bound, so it is called only
                // while isBound is true: from a successful bindService on, connected yet or not.
                isBound.takeIf { it }?.let {
                    context.unbindService(playerConnection)
                }
                source.lifecycle.removeObserver(this)
                this.player = null
            }

            // Pauses whatever is playing when the activity leaves the foreground. Nothing resumes
            // it on ON_RESUME.
            Lifecycle.Event.ON_PAUSE -> {
                //back
                this.player?.pause()
            }

            else -> {}
        }
    }

    fun playAssetsSound(fileName: String) {
        // Any app language other than "zh" falls back to the English files. For example, "03" with
        // an English locale resolves to the "-EN.mp3" variant.
        val prefix = if (LanguageUtils.getAppContextLanguage().language == "zh") "CN" else "EN"
        val file = when (fileName) {
            "01" -> {
                "sound/配网-通电等待配网-${prefix}.mp3"
            }

            "02" -> {
                "sound/配网-选择WiFi-${prefix}.mp3"
            }

            "03" -> {
                "sound/配网-手机二维码-${prefix}.mp3"
            }

            "04" -> {
                "sound/配网-正在配置网络-${prefix}.mp3"
            }

            "05" -> {
                "sound/配网-扫机身二维码-${prefix}.mp3"
            }

            "06" -> {
                "sound/配网-复位-${prefix}.mp3"
            }

            else -> {
                null
            }
        }

        LogUtils.e("play path ：： ? ${file}")
        // An unknown code such as "07" maps to null and returns without playing.
        file ?: return
        // openFd throws when the asset cannot be opened. That exception, and any from play, is
        // only logged.
        try {
            LogUtils.e("player is null? ${player == null}")
            this.player?.let { player ->
                player.play(context.assets.openFd(file))
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    companion object {
        fun with(
            activity: AppCompatActivity,
            bindSuccess: ((SoundPlayerService) -> Unit)
        ): SoundPlayerController {
            // The activity is both the Context for binding and the lifecycle owner whose
            // ON_DESTROY undoes the binding.
            return SoundPlayerController(activity, bindSuccess).apply {
                activity.lifecycle.addObserver(this)
            }
        }
    }

    /**
     * This block must stay after the isBound declaration. Property initializers run in source
     * order, so an earlier init would have its bindService result overwritten by isBound = false.
     * isBound records whether bindService succeeded, before any connection has arrived.
     */
    init {
        val intent = Intent(this.context, SoundPlayerService::class.java)
        this.context.startService(intent)
        isBound = this.context.bindService(intent, playerConnection, Context.BIND_AUTO_CREATE)
    }
}
