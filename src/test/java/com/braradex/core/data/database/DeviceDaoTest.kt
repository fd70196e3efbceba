/*
 * Tests the device DAO against a Room database held in memory, built with main-thread queries
 * allowed so runBlocking can call it from the test thread. They check how inserts handle a row
 * that already exists compared with upserts, per-user queries, single-row updates and deletes. A
 * last test checks the capability flags that DeviceAttributeEntity derives from the camera's text
 * fields, including a null attribute.
 */
package com.braradex.core.data.database

import androidx.room.Room
import com.braradex.core.data.database.model.DeviceAttributeEntity
import com.braradex.core.data.database.model.DeviceEntity
import com.braradex.core.data.database.model.isSupport4G
import com.braradex.core.data.database.model.isSupportCruise
import com.braradex.core.data.database.model.isSupportMicSens
import com.braradex.core.data.database.model.isSupportPIR
import com.braradex.core.data.database.model.isSupportSoundAlarm
import com.braradex.core.data.database.model.isSupportWatchPos
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceDaoTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty
     * database, which close() shuts after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LatteDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = DaoWrapper(db).deviceDao

    @After
    fun close() = db.close()

    /**
     * Builds an owned, online Wi-Fi device; unless given, it belongs to "me" and is named after
     * its id.
     */
    private fun device(id: String, user: String = "me", name: String = id) =
        DeviceEntity(deviceId = id, userId = user, isOwner = true, name = name, online = true, networkMode = "wifi")

    @Test
    fun insertIgnoresExistingRowsWhileUpsertReplacesThem() = runBlocking {
        // A fresh insert returns the new row ids 1 and 2.
        assertEquals(listOf(1L, 2L), dao.insertDeviceList(listOf(device("a"), device("b"))))
        // Inserting an id that already exists returns -1 and leaves the stored row as it was: the
        // name stays "a".
        assertEquals(listOf(-1L), dao.insertDeviceList(listOf(device("a", name = "new"))))
        assertEquals("a", dao.getDevice("a")!!.name)
        // An upsert replaces the existing row, so the new name is kept.
        dao.upsertDevices(listOf(device("a", name = "new")))
        assertEquals("new", dao.getDevice("a")!!.name)
    }

    @Test
    fun queriesAreScopedToTheUserAndUpdatesTouchOneRow() = runBlocking {
        // Device "c" belongs to another user, so the "me" queries return only a and b, a count of
        // 2.
        dao.insertDeviceList(listOf(device("a"), device("b"), device("c", user = "other")))
        assertEquals(listOf("a", "b"), dao.getDeviceList("me").map { it.deviceId })
        assertEquals(2L, dao.deviceListCount("me"))
        dao.updateOpenState("a", false)
        dao.updateOnLineState("a", false)
        dao.updateName("a", "Door")
        val a = dao.getDeviceFlow("a").first()!!
        // Each update changed only its own column of row "a".
        assertEquals(listOf(false, false, "Door"), listOf(a.isOpen, a.online, a.name))
        // Deleting an empty id list removes nothing: 2 rows for "me" plus 1 for "other" is still
        // 3.
        dao.deleteDevices(emptyList())
        assertEquals(3, dao.getDeviceList("me").size + dao.getDeviceList("other").size)
        // Deletion by id works across users, removing a and c and leaving only b.
        dao.deleteDevices(listOf("a", "c"))
        assertEquals(listOf("b"), dao.getDeviceListFlow("me").first().map { it.deviceId })
        // No attribute row was stored for b, so the joined result has a null attr.
        assertNull(dao.getDeviceAndAttrFlow("b").first()!!.attr)
    }

    @Test
    fun capabilityFlagsReadTheCameraText() {
        // The flags are read on a nullable receiver, and every one of them is false for null.
        val none: DeviceAttributeEntity? = null
        assertFalse(none.isSupportCruise || none.isSupportWatchPos || none.isSupportPIR || none.isSupport4G)
        // The match for Cruise is case-sensitive: "Cruise" counts and "cruise" does not.
        assertTrue(DeviceAttributeEntity("d", supportPTZ = "absolute,Cruise").isSupportCruise)
        assertFalse(DeviceAttributeEntity("d", supportPTZ = "absolute,cruise").isSupportCruise)
        assertTrue(DeviceAttributeEntity("d", supportPTZ = "WatchPos").isSupportWatchPos)
        assertTrue(DeviceAttributeEntity("d", microphone = "TuneVol").isSupportMicSens)
        // For capDefence, the hex-prefixed text "0X08" turns the sound alarm on while the plain
        // text "8" does not.
        assertTrue(DeviceAttributeEntity("d", capDefence = "0X08").isSupportSoundAlarm)
        assertFalse(DeviceAttributeEntity("d", capDefence = "8").isSupportSoundAlarm)
        assertTrue(DeviceAttributeEntity("d", pir = "YES").isSupportPIR)
        // For sim, "NO" means no 4G and "lte" means 4G.
        assertFalse(DeviceAttributeEntity("d", sim = "NO").isSupport4G)
        assertTrue(DeviceAttributeEntity("d", sim = "lte").isSupport4G)
    }
}
