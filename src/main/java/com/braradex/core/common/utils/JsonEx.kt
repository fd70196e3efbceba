package com.braradex.core.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads a JSON object into a map; text that is not a JSON object gives an empty map. */
fun String.toAnyMap(): Map<String, Any?> = try {
    Gson().fromJson<Map<String, Any?>>(this, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
} catch (e: Exception) {
    emptyMap()
}
