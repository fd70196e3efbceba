/*
 * Room data-access interface for the device_info table, with extra reads of device_attr and
 * device_attr_value keyed by deviceId. Suspend or plain calls return one snapshot. Each Flow query
 * is observed by Room and re-emits whenever its tables change, so the writes below reach
 * collectors with no further calls. Single-row queries yield null when the deviceId has no row.
 */
package com.braradex.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.braradex.core.data.database.model.DeviceAndAttrEntity
import com.braradex.core.data.database.model.DeviceAndAttrValueEntity
import com.braradex.core.data.database.model.DeviceAttributeEntity
import com.braradex.core.data.database.model.DeviceAttributeValueEntity
import com.braradex.core.data.database.model.DeviceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao {

    @Transaction
    @Query("SELECT * FROM device_info WHERE userId = :userId")
    fun getDeviceListFlow(userId: String): Flow<List<DeviceEntity>>

    /**
     * Not suspend, so it runs the query synchronously on the calling thread and returns an empty
     * list when the user has no devices.
     */
    @Query("SELECT * FROM device_info WHERE userId = :userId")
    fun getDeviceList(userId: String): List<DeviceEntity>

    @Query("SELECT * FROM device_info WHERE deviceId = :deviceId")
    suspend fun getDevice(deviceId: String): DeviceEntity?

    @Query("SELECT * FROM device_info WHERE deviceId = :deviceId")
    fun getDeviceFlow(deviceId: String): Flow<DeviceEntity?>

    @Transaction
    @Query("SELECT * FROM device_info WHERE deviceId = :deviceId")
    fun getDeviceAndAttrFlow(deviceId: String): Flow<DeviceAndAttrEntity?>

    @Transaction
    @Query("SELECT * FROM device_info WHERE deviceId = :deviceId")
    fun getDeviceAndAttrValueFlow(deviceId: String): Flow<DeviceAndAttrValueEntity?>

    @Query("SELECT * FROM device_attr WHERE deviceId = :deviceId")
    fun getDeviceAttributeEntityFlow(deviceId:String):Flow<DeviceAttributeEntity?>

    @Query("SELECT * FROM device_attr_value WHERE deviceId = :deviceId")
    fun getDeviceAttributeValueFlow(deviceId:String):Flow<DeviceAttributeValueEntity?>

    @Query("SELECT COUNT(*) from device_info WHERE userId = :userId")
    suspend fun deviceListCount(userId: String): Long

    @Query("SELECT COUNT(*) from device_info WHERE userId = :userId")
    fun deviceListCountFlow(userId: String): Flow<Long>

    /**
     * IGNORE leaves an existing row with the same key untouched; the returned list holds one row
     * id per input, with -1 for each skipped device.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertDeviceList(devices: List<DeviceEntity>): List<Long>

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so every column of the stored
     * device is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertDevices(devices: List<DeviceEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDevices(devices: List<DeviceEntity>)

    @Query("DELETE FROM device_info WHERE deviceId IN (:ids)")
    suspend fun deleteDevices(ids: List<String>)

    /**
     * Clears device_info for every user, not just one userId.
     */
    @Query("DELETE FROM device_info")
    suspend fun deleteAllDevices()

    @Query("UPDATE device_info SET isOpenDevice = :isOpen WHERE deviceId = :deviceId")
    suspend fun updateOpenState(deviceId:String,isOpen:Boolean)

    @Query("UPDATE device_info SET name = :name WHERE deviceId = :deviceId")
    suspend fun updateName(deviceId: String, name: String)

    /**
     * As with the other single-column updates, a deviceId with no row changes nothing and raises
     * no error.
     */
    @Query("UPDATE device_info SET isOnline = :online WHERE deviceId = :deviceId")
    suspend fun updateOnLineState(deviceId: String, online: Boolean)
}
