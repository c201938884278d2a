package com.pribelia.base.chat.json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pribelia.base.chat.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts objects to and from JSON with Gson. Conversion errors are logged and reported as
 * null instead of being thrown.
 */
@Singleton
class JsonSerializer @Inject constructor() {

    private val gson = Gson()

    /** Serializes value as type clazz; null gives null. */
    fun <T> asJson(value: T?, clazz: Class<T>): String? {
        if (value == null) return null
        return try {
            gson.toJson(value, clazz)
        } catch (e: Exception) {
            Logger.e("asJson ${clazz.simpleName}: ${e.message}")
            null
        }
    }

    /** Parses json into clazz; null, empty or malformed input gives null. */
    fun <T> asObject(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            Logger.e("asObject ${clazz.simpleName}: ${e.message}")
            null
        }
    }

    /** Serializes any value with its runtime type, for logs and debugging. */
    fun serialize(value: Any?): String = gson.toJson(value)
}
