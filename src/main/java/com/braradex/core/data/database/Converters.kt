/*
 * Room type converters that store map columns as Gson JSON text. A null values map is stored as
 * null but read back as an empty mutable map. Null services text reads back as null.
 */
package com.braradex.core.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tange.core.value.added.service.Service

/** The map columns are stored as JSON text. */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromValues(values: Map<String, Any>?): String? = values?.let { gson.toJson(it) }

    /**
     * Gson reads JSON numbers into Any as Double, so a stored 3 comes back as 3.0.
     */
    @TypeConverter
    fun toValues(json: String?): Map<String, Any> =
        json?.let { gson.fromJson<Map<String, Any>>(it, object : TypeToken<Map<String, Any>>() {}.type) } ?: mutableMapOf()

    @TypeConverter
    fun fromServices(services: Map<String, List<Service>>?): String? = services?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the List<Service> element type, so entries come back as Service objects.
     */
    @TypeConverter
    fun toServices(json: String?): Map<String, List<Service>>? =
        json?.let { gson.fromJson(it, object : TypeToken<Map<String, List<Service>>>() {}.type) }
}
