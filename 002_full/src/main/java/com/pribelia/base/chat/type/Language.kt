package com.pribelia.base.chat.type

/**
 * Languages the SDK is translated into; value is the ISO 639-1 code stored in settings.
 */
enum class Language(val value: String) {
    ENGLISH("en"),
    VIETNAMESE("vi")
}
