/*
 * Before each test, a seeded camera with two channels is played live: the player gets the facade
 * and two channels, a controller, and a component that records each channel's reported frame rate.
 * The player then creates and switches to a live render, connects and plays. After the main looper
 * runs, success is reported and the looper runs 2.1 s more, so the tests only read the resulting
 * state. They check the pictures and frame rates of both channels, the mute rules, and the PTZ
 * turn state kept on the seeded camera.
 */
package com.braradex.core.ui.widget.channelplayer

import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import com.braradex.app.device.camera
import com.braradex.app.device.useSeed
import com.braradex.app.device.view.channelcontroller.ChannelVideoController
import com.braradex.core.ui.widget.channelplayer.controller.IControlChannelComponent
import com.braradex.core.ui.widget.channelplayer.player.ChannelVideoPlayerView
import com.braradex.core.ui.widget.videoplayer.controller.IVideoPlayerControl
import com.braradex.core.ui.widget.videoplayer.render.MediaRenderType
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.initialization.SeedCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The player stack's rules: transport channels, sound on channel 0 only, one PTZ turn at a time. */
@RunWith(RobolectricTestRunner::class)
class ChannelPlayerRulesTest {

    /**
     * Frame-rate text by camera index, filled only by the recording component.
     */
    private val frameRates = mutableMapOf<Int, String>()
    private lateinit var player: ChannelVideoPlayerView
    private lateinit var facade: DeviceFacade

    @Before
    fun playTwoChannels() {
        useSeed("""{"cameras": [{"deviceId": "P1", "channels": 2, "live": {"fps": 12}}]}""")
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        facade = DeviceFacade("P1")
        player = ChannelVideoPlayerView(context)
        val controller = ChannelVideoController(context)
        player.initDeviceFacade(facade, 2)
        player.setVideoController(controller)
        controller.addControlComponent(object : IControlChannelComponent {
            override fun attach(videoPlayer: IVideoPlayerControl) {}
            override fun getComponentView() = null
            override fun onFrameRate(cameraIndex: Int, rate: String) {
                frameRates[cameraIndex] = rate
            }
        }, false)
        player.createRender(MediaRenderType.LIVE)
        player.switch(MediaRenderType.LIVE)
        player.connect()
        player.play()
        // Work that connect and play posted runs before the connection status is reported.
        ShadowLooper.idleMainLooper()
        player.onUpdateConnectStatus(com.tange.core.device.facade.Status.SUCCESS)
        // 2.1 s of looper time lets frames and timed work for both channels run before the tests
        // read their state.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
    }

    /**
     * This relies on saveThumbnail calling back before it returns; if it does not, bitmap is still
     * null and the !! throws.
     */
    private fun frame(index: Int): Bitmap {
        var bitmap: Bitmap? = null
        player.saveThumbnail(index) { bitmap = it }
        return bitmap!!
    }

    @Test
    fun eachChannelGetsItsOwnPictureThroughItsTransportChannel() {
        // Both channels reported a rate, and the text for channel 0 ends in "fps".
        assertEquals(setOf(0, 1), frameRates.keys)
        assertTrue(frameRates[0]!!.endsWith("fps"))
        assertTrue(player.isPlaying(0) && player.isPlaying(1))
        // Different top-left pixels show that the two channels draw different pictures.
        assertNotEquals(frame(0).getPixel(0, 0), frame(1).getPixel(0, 0))
    }

    @Test
    fun onlyChannelZeroGivesSound() {
        // Channel 1 starts muted, and a request to unmute it leaves it muted.
        assertTrue(player.isMute(1))
        player.mute(1, false)
        assertTrue(player.isMute(1))
        // Channel 0 follows mute requests both ways.
        player.mute(0, true)
        assertTrue(player.isMute(0))
        player.mute(0, false)
        assertFalse(player.isMute(0))
    }

    @Test
    fun aTurnWhileOneIsUnderWayIsDropped() {
        // The second turn is issued before the looper runs, while the first is still under way, so
        // only x = 0.25 reaches the seeded camera.
        player.turnTo(0.25f, 0.5f)
        player.turnTo(0.75f, 0.75f)
        ShadowLooper.idleMainLooper()
        val ptz = SeedCloud.`object`(camera("P1")!!, "ptz")
        assertEquals(0.25, ptz.optDouble("x"), 0.001)
        // Once the first turn has completed, the same turn is accepted and x becomes 0.75.
        player.turnTo(0.75f, 0.75f)
        ShadowLooper.idleMainLooper()
        assertEquals(0.75, SeedCloud.`object`(camera("P1")!!, "ptz").optDouble("x"), 0.001)
    }
}
