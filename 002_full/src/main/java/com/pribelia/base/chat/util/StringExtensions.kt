@file:OptIn(ExperimentalContracts::class)

package com.pribelia.base.chat.util

import java.text.Normalizer
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Schemes and prefixes of links to data on this device rather than on the server. */
private val LOCAL_PREFIXES = listOf("/", "file:", "content:")

/** True when the text is a path or URI of data on the device. */
fun String?.isLocalLink(): Boolean {
    contract { returns(true) implies (this@isLocalLink != null) }
    return !isNullOrBlank() && LOCAL_PREFIXES.any { prefix -> startsWith(prefix) }
}

@JvmName("isLocalLinkValue")
fun isLocalLink(link: String?): Boolean {
    contract { returns(true) implies (link != null) }
    return link.isLocalLink()
}

/** True for an id or key that is set: not blank, "0" or "null". */
fun String?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return !isNullOrBlank() && this != "0" && !equals("null", ignoreCase = true)
}

/**
 * The text without Vietnamese accents, for accent-insensitive search: "Đặng Văn" gives
 * "Dang Van". Null gives "".
 */
fun String?.unAccentText(): String {
    if (this == null) return ""
    val decomposed = Normalizer.normalize(this, Normalizer.Form.NFD)
    return decomposed.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        .replace('đ', 'd')
        .replace('Đ', 'D')
}

@JvmName("unAccentTextOf")
fun unAccentText(text: String?): String = text.unAccentText()
