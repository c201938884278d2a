/*
 * Holds call details tied to a NeGroup and is serialized as JSON through JsonParcelable.
 */
package com.pribelia.full.model

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/**
 * Only neGroup is required; callerId defaults to null, both flags to false, and date to 0.
 */
data class CallInfoModel(
    var neGroup: NeGroup,
    val callerId: String? = null,
    var isMissCall: Boolean = false,
    var isFromCallLog: Boolean = false,
    var date: Long = 0L
    ) : JsonParcelable {
    companion object {
        /** Read back from the JSON that [JsonParcelable] writes. */
        @JvmField
        val CREATOR = JsonParcelCreator(CallInfoModel::class.java)
    }
}
