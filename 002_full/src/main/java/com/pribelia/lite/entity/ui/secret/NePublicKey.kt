package com.pribelia.lite.entity.ui.secret

/** Public key bundle of a secret chat participant: user, device, identity, base and one-time keys. */
data class NePublicKey(
    var pUin: String? = null,
    var pDeviceId: String? = null,
    var pIdentityKey: String? = null,
    var pBaseKey: String? = null,
    var pOneTimePreKey: String? = null
)
