// Stand-in chat server: JSON helpers shared by the store, the REST routes and the socket sessions.
package com.pribelia.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser

val gson: Gson = Gson()

/** Builds an object from name/value pairs; values go through Gson, nulls are left out. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> if (v != null) add(k, json(v)) }
}

/** Any value as a JSON tree. */
fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    else -> gson.toJsonTree(v)
}

fun parse(text: String?): JsonElement =
    if (text.isNullOrBlank()) JsonObject() else runCatching { JsonParser.parseString(text) }.getOrDefault(JsonObject())

fun JsonElement?.asObj(): JsonObject = (this as? JsonObject) ?: JsonObject()

fun JsonObject.str(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}

fun JsonObject.long(k: String): Long? = str(k)?.toLongOrNull()

fun JsonObject.int(k: String): Int? = str(k)?.toDoubleOrNull()?.toInt()

fun JsonObject.bool(k: String): Boolean? = str(k)?.toBooleanStrictOrNull()

/** The strings of array [k] (numbers as their text); empty when missing. */
fun JsonObject.strings(k: String): MutableList<String> =
    (get(k) as? JsonArray)?.mapNotNull { e -> e.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString.removeSuffix(".0") else null } }
        ?.toMutableList() ?: mutableListOf()

fun strArray(values: Collection<Any?>): JsonArray = JsonArray().apply { values.forEach { if (it != null) add(it.toString()) } }

fun JsonObject.copy(): JsonObject = deepCopy()
