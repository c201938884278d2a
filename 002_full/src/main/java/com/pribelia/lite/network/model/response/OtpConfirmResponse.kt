package com.pribelia.lite.network.model.response

/** Answer to a correct sign-in code: [code] tells an existing account ([OLD_USER]) from a new one ([NEW_USER]), the values of base's OtpStatusCode. */
data class OtpConfirmResponse(
    var code: Int? = null,
    var dataLogin: LoginResponse? = null
) {
    companion object {
        const val OLD_USER = 0
        const val NEW_USER = 1
    }
}
