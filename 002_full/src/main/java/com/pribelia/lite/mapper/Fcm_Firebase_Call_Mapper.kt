/*
 * Builds a Call from a call push's JSON using org.json's opt getters, so a missing key gives a
 * default instead of throwing. Keys that can be absent become null through optStringOrNull, while
 * callId and groupId become empty strings.
 */
package com.pribelia.lite.mapper

import com.pribelia.lite.entity.socket.Call
import javax.inject.Inject
import org.json.JSONObject

/** Reads the call of a call push ("call", "groupcall", "invite_groupcall"). */
class Fcm_Firebase_Call_Mapper @Inject constructor() {

    /** The call described by [json]; missing fields are empty. */
    fun mapFromEntity(json: JSONObject): Call {
        // Null when listId is missing or is not an array, which gives an empty listId below.
        val ids = json.optJSONArray("listId")
        // The caller id falls back to "callerUin". The media type falls back to "mediaType" and
        // then to 1, so {"mediaType":2} gives 2. createdAt is null only when the key is absent.
        return Call(
            id = json.optStringOrNull("id"),
            callId = json.optString("callId"),
            groupId = json.optString("groupId"),
            mCallerUin = json.optString("mCallerUin", json.optString("callerUin")),
            mMediaType = json.optInt("mMediaType", json.optInt("mediaType", 1)),
            listId = if (ids == null) emptyList() else (0 until ids.length()).map { ids.optString(it) },
            groupCallId = json.optStringOrNull("groupCallId"),
            messageId = json.optStringOrNull("messageId"),
            invitedUin = json.optStringOrNull("invitedUin"),
            senderUin = json.optStringOrNull("senderUin"),
            createdAt = if (json.has("createdAt")) json.optLong("createdAt") else null,
            mStartedAt = json.optStringOrNull("mStartedAt")
        )
    }

    /**
     * Returns null when the key is missing or holds JSON null.
     */
    private fun JSONObject.optStringOrNull(name: String): String? =
        if (has(name) && !isNull(name)) optString(name) else null
}
