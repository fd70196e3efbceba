/*
 * Room database over the three device tables at schema version 1, with Converters turning map
 * fields into text columns.
 */
package com.braradex.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.braradex.core.data.database.dao.DeviceAttrValueDao
import com.braradex.core.data.database.dao.DeviceAttributeDao
import com.braradex.core.data.database.dao.DeviceDao
import com.braradex.core.data.database.model.DeviceAttributeEntity
import com.braradex.core.data.database.model.DeviceAttributeValueEntity
import com.braradex.core.data.database.model.DeviceEntity

/**
 * A change to any of these entities needs a higher version. No migration is given, so Room fails
 * when opening a database left at the old version.
 */
@Database(
    entities = [DeviceEntity::class, DeviceAttributeEntity::class, DeviceAttributeValueEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Lets entities hold map fields, which Room cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class LatteDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao
    abstract fun deviceAttributeDao(): DeviceAttributeDao
    abstract fun deviceAttrValueDao(): DeviceAttrValueDao
}
