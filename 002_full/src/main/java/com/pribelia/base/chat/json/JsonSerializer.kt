package com.pribelia.base.chat.json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pribelia.base.chat.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts objects to and from JSON with Gson. Malformed JSON is logged and read as null instead
 * of being thrown.
 */
@Singleton
class JsonSerializer @Inject constructor() {

    private val gson = Gson()

    /** Serializes value as type clazz; null gives "null", which asObject reads back as null. */
    fun <T> asJson(value: T?, clazz: Class<T>): String = gson.toJson(value, clazz)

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
