/*
 * Runs DeviceControlViewModel on an in-memory Room database with the action-tiles seed.
 * connected() restarts the collection of one device's tile list into a volatile field, then has
 * the view model query the device status through a DeviceFacadeDelegate and waits for its
 * callback. Tests poll the tiles until they settle. Switch tests go through the view model or the
 * delegate and check the seed camera's values and the tile together, including an offline update
 * that must leave both unchanged. The zoom test reads the view model's state with withState.
 */
package com.braradex.app.device.vm

import androidx.room.Room
import com.airbnb.mvrx.withState
import com.braradex.app.device.R
import com.braradex.app.device.camera
import com.braradex.app.device.domain.AllPresetInstructionUseCase
import com.braradex.app.device.lastToast
import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.app.device.seedOf
import com.braradex.app.device.useSeed
import com.braradex.app.device.values
import com.braradex.app.device.waitUntil
import com.braradex.app.device.utils.AbiProperties.*
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.LatteDatabase
import com.braradex.core.data.database.model.DeviceEntity
import com.tange.core.universal.instructions.MotionDetectInstruction
import com.tange.core.universal.instructions.RecordingInstruction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceControlViewModelTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LatteDatabase::class.java).build()
    private val dao = DaoWrapper(db)
    /**
     * Built on Dispatchers.IO, so its work runs off the test thread, which only polls.
     */
    private val vm = DeviceControlViewModel(DeviceControlState(), dao, AllPresetInstructionUseCase(dao), Dispatchers.IO)
    /**
     * The scope that collects tiles, cancelled after each test together with the database.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val delegate = DeviceFacadeDelegate("CAM21", dao)

    /**
     * Volatile because the collector writes it on an IO thread while the test thread polls it.
     */
    @Volatile
    private var tiles = emptyList<DeviceControl>()
    private var watch: Job? = null

    @Before
    fun seed() = useSeed(seedOf("seeds/action-tiles.json"))

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    /** The page connected to [deviceId]: its status is read, and its tiles are watched from then on. */
    private fun connected(deviceId: String, delegate: DeviceFacadeDelegate = DeviceFacadeDelegate(deviceId, dao)) {
        // Cancels the previous device's collection, so that tiles come only from this device.
        watch?.cancel()
        watch = vm.getCurrentControlStatus(deviceId).onEach { tiles = it }.launchIn(scope)
        var read = false
        // The callback sets read, and the wait ends once the status query has finished.
        vm.queryDeviceStatus(delegate) { read = true }
        waitUntil { read }
    }

    /**
     * single() throws if no tile, or more than one, has the type.
     */
    private fun tile(type: com.braradex.app.device.utils.AbiProperties) = tiles.single { it.type == type }

    @Test
    fun tilesFollowTheCamerasCapabilitiesAndSettings() {
        connected("CAM21", delegate)
        // Waits for eight tiles and an active sound tile before reading the rest.
        waitUntil { tiles.size == 8 && tile(CAP_SOUND).active }
        assertEquals(listOf(CUSTOM_STORAGE_CLOUD, CUSTOM_SHARE, AUTO_TRACKING, CUSTOM_HUMAN_BODY, CUSTOM_SD_RECORD, ALERT_SOUND, CAP_SOUND, MD_CAPABILITIES),
            tiles.map { it.type })
        // Human body, SD record, sound and motion detection are active; the other four are not.
        assertEquals(listOf(false, false, false, true, true, false, true, true), tiles.map { it.active })
        assertEquals(R.string.control_on, tile(CUSTOM_HUMAN_BODY).summary)
        assertEquals(R.color.color_control_off, tile(AUTO_TRACKING).typeColor)
        assertEquals(R.string.share_device, tile(CUSTOM_SHARE).summary)
        // arg0 holds the motion sensitivity, which is 70 here.
        assertEquals(70, (tile(MD_CAPABILITIES).arg0 as Number).toInt())
        assertEquals(RecordingInstruction.Quality.LOW, (tile(CUSTOM_SD_RECORD).data as RecordingInstruction.RecordingConfigure).quality)

        // A guest's camera with auto tracking only: sharing offers to leave.
        runBlocking { dao.deviceDao.upsertDevices(listOf(DeviceEntity("CAM22", "alice@example.com", false, "Garage", online = true, networkMode = "sim"))) }
        // A device row written straight into the database; the comment above calls it a guest's
        // camera.
        connected("CAM22")
        waitUntil { tiles.size == 3 && tile(AUTO_TRACKING).active }
        assertEquals(listOf(CUSTOM_STORAGE_CLOUD, CUSTOM_SHARE, AUTO_TRACKING), tiles.map { it.type })
        // The share tile's text offers to leave the share.
        assertEquals(R.string.settings_exit_share, tile(CUSTOM_SHARE).summary)
    }

    @Test
    fun aSwitchChangesTheCameraAndItsTileOnlyWhenTheCameraTakesIt() {
        connected("CAM21", delegate)
        waitUntil { tiles.size == 8 && tile(CAP_SOUND).active }
        val record = tile(CUSTOM_SD_RECORD)
        // Sends the tile's current state; the recording tile was active, so it must turn off.
        vm.updateRecordState(delegate.deviceFacade, record.active, record.data as RecordingInstruction.RecordingConfigure)
        waitUntil { !tile(CUSTOM_SD_RECORD).active }
        // The mode becomes OFF while the quality stays LOW.
        assertEquals("OFF" to "LOW", values("CAM21").optString("recording_mode") to values("CAM21").optString("recording_quality"))

        // Motion detection switched off as its tile asks keeps the sensitivity.
        val md = tile(MD_CAPABILITIES)
        // Flips the tile's enabled flag, keeps its sensitivity, and collects the flow in the test
        // scope.
        delegate.updateMDCapabilitiesFlow(MotionDetectInstruction.MotionDetect(!(md.data as Boolean), (md.arg0 as Number).toInt()))
            .launchIn(scope)
        waitUntil { !tile(MD_CAPABILITIES).active }
        assertEquals(70, (tile(MD_CAPABILITIES).arg0 as Number).toInt())
        // The camera holds motion detection off and a sensitivity of 70.
        assertEquals(false to 70, values("CAM21").optBoolean("motion_detect") to values("CAM21").optInt("motion_sensitivity"))

        // The camera went offline: the update fails, the camera and the tile stay as they were.
        camera("CAM21")!!.put("online", false)
        val off = tile(CUSTOM_SD_RECORD)
        // A second try while offline, sent from the now inactive tile.
        vm.updateRecordState(delegate.deviceFacade, off.active, off.data as RecordingInstruction.RecordingConfigure)
        waitUntil { lastToast() == "Control failed" }
        assertEquals("OFF", values("CAM21").optString("recording_mode"))
        assertEquals(false, tile(CUSTOM_SD_RECORD).active)
    }

    @Test
    fun zoomStepsFromTheValueLastRead() {
        val facade = delegate.deviceFacade
        // withState reads the current state synchronously.
        fun zoom() = withState(vm) { it.zoomValue() }
        // Reading the camera's zoom gives 1.5.
        vm.updateZoomValue(facade, 0)
        waitUntil { zoom() == 1.5f }
        // Zooming in from the value last read moves 1.5 to 2.
        vm.updateZoomIn(facade, 0)
        waitUntil { zoom() == 2f }
        // A fresh read with false brings the state back to 1.5, which is also the camera's ptz z
        // after the zoom in.
        vm.updateZoomValue(facade, 0, false)
        waitUntil { zoom() == 1.5f }
        assertEquals(1.5, camera("CAM21")!!.getJSONObject("ptz").getDouble("z"), 0.0)
    }
}
