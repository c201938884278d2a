@file:OptIn(ExperimentalContracts::class)

package com.pribelia.base.chat.util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Emptiness checks shared by the SDK. A value counts as null when it is null or an empty text,
 * collection, map or array; any other value counts as set.
 */
fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return when (this) {
        null -> true
        is CharSequence -> isEmpty()
        is Collection<*> -> isEmpty()
        is Map<*, *> -> isEmpty()
        is Array<*> -> isEmpty()
        else -> false
    }
}

fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return !isNull()
}

/** Property form of isNotNull(). */
val Any?.isNotNull: Boolean
    @JvmName("isNotNullProperty") get() = isNotNull()

@JvmName("isNullValue")
fun isNull(value: Any?): Boolean {
    contract { returns(false) implies (value != null) }
    return value.isNull()
}

@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean {
    contract { returns(true) implies (value != null) }
    return value.isNotNull()
}
