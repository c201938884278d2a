package com.pribelia.lite.util

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** Region used for numbers typed without a country code. */
private const val DEFAULT_REGION = "VN"

/**
 * The digits of [phone] in national form: spaces and separators removed, a leading "+84" or
 * "84" of a Vietnamese number replaced by "0". Numbers compare equal through this form.
 */
fun standardizedPhoneNumber(phone: String?): String {
    val digits = phone.orEmpty().filter { it.isDigit() || it == '+' }
    return when {
        digits.startsWith("+84") -> "0" + digits.removePrefix("+84")
        digits.startsWith("84") && digits.length >= 11 -> "0" + digits.removePrefix("84")
        else -> digits.removePrefix("+")
    }
}

/** True when [phone] looks like a phone number: 7 to 15 digits, optionally with a leading "+". */
fun checkPhone(phone: String): Boolean {
    val digits = phone.trim().removePrefix("+")
    return digits.length in 7..15 && digits.all { it.isDigit() }
}

/**
 * [phone] in international form ("+<code><number>") for the region [countryNameCode] (ISO code,
 * Vietnam when null). Text that does not parse as a number is returned trimmed.
 */
fun getPhoneWithCountryCode(phone: String, context: Context, countryNameCode: String?): String {
    val util = PhoneNumberUtil.createInstance(context)
    return try {
        val number = util.parse(phone.trim(), countryNameCode?.uppercase() ?: DEFAULT_REGION)
        util.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
    } catch (e: NumberParseException) {
        phone.trim()
    }
}

/** [phone] without its country code, in the national form of its region ("0…" for Vietnam). */
fun getPhoneNumberWithoutCountryCode(phone: String, context: Context): String {
    val util = PhoneNumberUtil.createInstance(context)
    return try {
        val number = util.parse(phone.trim(), DEFAULT_REGION)
        util.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).filter { it.isDigit() }
    } catch (e: NumberParseException) {
        standardizedPhoneNumber(phone)
    }
}
