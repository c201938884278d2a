package com.pribelia.lite.sdk

/** Requests the host app sends to the SDK over the event bus. */
sealed class SdkState {
    /** Close the SDK screens. */
    object EXIT : SdkState()
}
