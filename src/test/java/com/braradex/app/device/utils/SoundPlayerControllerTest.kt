/*
 * Checks SoundPlayerController against a bound player service in Robolectric. hostMedia returns
 * the list of asset paths that get played, a MediaPlayer create listener collects each shadow
 * player, and an AppCompatActivity set up to resumed acts as the lifecycle owner. bound() creates
 * the controller and idles the main looper so the connection callback runs exactly once before the
 * controller is handed back. Tests then take the owner through pause, stop and destroy and count
 * the unbound connections.
 */
package com.braradex.app.device.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.veltezo.zhsl.app.start.hostMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SoundPlayerControllerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val played = hostMedia(app)
    private val players = ArrayList<ShadowMediaPlayer>()
    /**
     * setup() leaves the owner resumed, so each test starts from an active lifecycle.
     */
    private val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    // utilcode keeps the first application it met; on a device its provider hands it each process's one
    init {
        Utils.init(app)
    }

    /** A controller on the owner, bound to the service before it is handed back. */
    private fun bound(): SoundPlayerController {
        // Registered before the controller can create a player, so every player lands in the list.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        var bound = 0
        return SoundPlayerController.with(owner.get()) { bound++ }.also {
            shadowOf(Looper.getMainLooper()).idle()
            // One idle must deliver the connection callback exactly once.
            assertEquals(1, bound)
        }
    }

    @Test
    fun playsThePromptPausesWithTheOwnerAndUnbindsWhenDestroyed() {
        val controller = bound()
        controller.playAssetsSound("02")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sound/配网-选择WiFi-EN.mp3"), played)
        // Code 02 plays one asset, and its single player is started.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)

        owner.pause()
        // Pausing the owner pauses the player.
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.single().state)
        owner.stop().destroy()
        // Destroying the owner leaves its one connection unbound.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun aStoppedServicePlaysAgain() {
        var service: com.braradex.core.common.player.SoundPlayerService? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // The callback's service is kept so that the test can stop it directly.
        val controller = SoundPlayerController.with(owner.get()) { service = it }
        shadowOf(Looper.getMainLooper()).idle()
        controller.playAssetsSound("02")
        shadowOf(Looper.getMainLooper()).idle()
        service!!.stop()
        // stopped, not released: the same player takes the next prompt
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.single().state)
        controller.playAssetsSound("03")
        shadowOf(Looper.getMainLooper()).idle()
        // Code 03 follows 02, and the same single player is started again.
        assertEquals(listOf("sound/配网-选择WiFi-EN.mp3", "sound/配网-手机二维码-EN.mp3"), played)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun chineseAppPlaysTheChinesePrompt() {
        // Checked without an idle: the path is already recorded when the call returns.
        bound().playAssetsSound("05")
        assertEquals(listOf("sound/配网-扫机身二维码-CN.mp3"), played)
    }

    @Test
    fun unknownCodePlaysNothingAndAControllerDestroyedBeforeItConnectsIsUnbound() {
        // Code 07 plays nothing.
        bound().playAssetsSound("07")
        assertTrue(played.isEmpty())

        // This controller's owner is destroyed before any idle lets it connect; with the
        // connection from bound(), two end up unbound.
        SoundPlayerController.with(owner.get()) {}
        owner.pause().stop().destroy()
        assertEquals(2, shadowOf(app).unboundServiceConnections.size)
    }
}
