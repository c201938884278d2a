package com.pribelia.base.chat.type

/**
 * Status code of a confirmed OTP: the phone number belongs to an existing account (OLD_USER)
 * or a new account was created for it (NEW_USER).
 */
enum class OtpStatusCode(val value: Int) {
    OLD_USER(0),
    NEW_USER(1)
}
