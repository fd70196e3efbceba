/*
 * Checks what XCamApplication sets up at start: its image loader is Coil's loader, and it creates
 * notification channel "1" with high importance, red lights and a fixed vibration pattern. Before
 * the agreement flag is set, neither the push service nor the camera SDK has started. After the
 * flag is set, a second onCreate starts both. A further initialize leaves the SDK's initialization
 * count at 1, and initCloudChannel runs its callback.
 */
package com.braradex.xcam

import android.app.NotificationManager
import android.graphics.Color
import coil.Coil
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.braradex.core.common.utils.AccountPreference
import com.tange.core.initialization.TGCore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Runs in a JVM of its own (surefire reuseForks=false): the stand-ins' state starts empty. */
@RunWith(RobolectricTestRunner::class)
class XCamApplicationTest {

    @Test
    fun startsPushAndCameraSdkOnlyAfterAgreementAndOnce() {
        // Robolectric has already run onCreate once by now, while the agreement flag was still
        // false.
        val app = RuntimeEnvironment.getApplication() as XCamApplication
        assertSame(app.loader, Coil.imageLoader(app))
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("1")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertTrue(channel.shouldShowLights())
        assertEquals(Color.RED, channel.lightColor)
        // The vibration pattern has nine entries in milliseconds.
        assertArrayEquals(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400), channel.vibrationPattern)
        // not agreed yet: no push channel, no camera SDK
        assertNull(PushServiceFactory.getCloudPushService())
        assertEquals(0, TGCore.getInitializations())

        // the next start after agreement
        AccountPreference.isAgreeSign = true
        // A second onCreate stands for the next app start, now with the agreement flag set.
        app.onCreate()
        assertNotNull(PushServiceFactory.getCloudPushService().deviceId)
        assertEquals(1, TGCore.getInitializations())
        // A repeated initialize does not initialize the camera SDK again, so the count stays 1.
        app.initialize()
        assertEquals(1, TGCore.getInitializations())

        var registered = false
        app.initCloudChannel { registered = true }
        assertTrue(registered)
    }
}
