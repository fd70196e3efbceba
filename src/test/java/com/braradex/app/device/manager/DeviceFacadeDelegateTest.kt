/*
 * Runs DeviceFacadeDelegate for CAM11 against an in-memory Room database and the camera-controls
 * seed, and checks what its queries and updates leave behind. The run helper starts a suspend
 * block on the IO dispatcher and polls until it completes, so the test thread never blocks inside
 * a coroutine. stored reads the attribute values that the delegate wrote for the camera. The
 * update test compares the camera's own values with the store, both after an accepted change and
 * after a refused one.
 */
package com.braradex.app.device.manager

import androidx.room.Room
import com.braradex.app.device.camera
import com.braradex.app.device.seedOf
import com.braradex.app.device.useSeed
import com.braradex.app.device.values
import com.braradex.app.device.waitUntil
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.LatteDatabase
import com.braradex.core.data.database.model.DeviceAttributeValueEntity.Companion as Keys
import com.braradex.core.data.result.LatteResult
import com.tange.core.universal.instructions.PIRInstruction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceFacadeDelegateTest {
    /**
     * A new in-memory database for each test instance, closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LatteDatabase::class.java).build()
    private val delegate = DeviceFacadeDelegate("CAM11", DaoWrapper(db))

    @Before
    fun seed() = useSeed(seedOf("seeds/camera-controls.json"))

    @After
    fun close() = db.close()

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> run(block: suspend () -> T): T {
        // getCompleted returns the block's value or rethrows its exception; it is experimental
        // API, hence the opt-in.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitUntil { result.isCompleted }
        return result.getCompleted()
    }

    /**
     * A camera with no stored row reads as an empty map.
     */
    private fun stored(): Map<String, Any> = run { db.deviceAttrValueDao().getAttrValue("CAM11")?.data.orEmpty() }

    @Test
    fun queriesStoreWhatTheScreensReadUnderTheCommittedKeys() {
        // The nine queries run one after another in a single coroutine; the map is read only after
        // all of them finish.
        run {
            delegate.queryPir(); delegate.queryVolume(); delegate.queryMicSens(); delegate.queryAutoTracking()
            delegate.queryHumanBodyStatus(); delegate.querySoundAlarmState(); delegate.queryAlarmBuzzerStatus()
            delegate.queryMDCapabilities(); delegate.queryRecordingConfig()
        }
        val data = stored()
        assertEquals("LOW", data[Keys.PIR])
        // The values go through Number.toInt, so any numeric type the store returns passes.
        assertEquals(listOf(60, 40, 70), listOf(Keys.SPEAKER_VOLUME, Keys.MIC_SENS, Keys.MD_SENSITIVITY).map { (data[it] as Number).toInt() })
        assertEquals(listOf(true, true, true, false, true),
            listOf(Keys.AUTO_TRACKING, Keys.BODY_DET_FLAG, Keys.SOUND_ALARM_VALUE, Keys.IS_ALARM_SOUND, Keys.MD_ENABLE).map { data[it] })
        assertEquals(listOf("ALWAYS", "HIGH"), listOf(data[Keys.RECORDING_MODE], data[Keys.RECORDING_QUALITY]))
        assertTrue(run { delegate.queryAttribute() } is LatteResult.Success)
        // queryAttribute must have written an attribute row, since the !! throws otherwise, and
        // that row must report turn-volume support.
        assertTrue(run { db.deviceAttributeDao().getAttribute("CAM11") }!!.isSupportTurnVol)
    }

    @Test
    fun anUpdateStoresItsValueOnlyWhenTheCameraTakesIt() {
        // first() takes the flow's first emission; SuccessNone must leave MIDDLE both on the
        // camera and in the store.
        assertTrue(run { delegate.updatePirFlow(PIRInstruction.Sensitive.MIDDLE).first() } is LatteResult.SuccessNone)
        assertEquals("MIDDLE", values("CAM11").optString("pir"))
        assertEquals("MIDDLE", stored()[Keys.PIR])

        // Offline on the seed camera object, so the next update is refused.
        camera("CAM11")!!.put("online", false)
        assertTrue(run { delegate.updateHumanBodyStatus(false).first() } is LatteResult.Error)
        assertTrue(values("CAM11").optBoolean("human_body"))
        // The camera keeps human_body true, and the store gains no BODY_DET_FLAG key at all.
        assertFalse(stored().containsKey(Keys.BODY_DET_FLAG))
    }
}
