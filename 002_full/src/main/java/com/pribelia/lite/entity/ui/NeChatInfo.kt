package com.pribelia.lite.entity.ui

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.lite.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/**
 * What the chat header and the info screens show about a conversation or a single user: name,
 * avatar, phone and the member count or online status line.
 */
data class NeChatInfo(
    var neGroup: NeGroup? = null,
    var neUser: NeUser? = null
) : JsonParcelable {
    constructor(neGroup: NeGroup) : this(neGroup, null)
    constructor(neUser: NeUser) : this(null, neUser)

    /** True for groups and channels. */
    val isGroup: Boolean
        get() = neGroup?.isGroup == true

    val getDisplayName: String?
        get() = neGroup?.getDisplayName ?: neUser?.getDisplayName

    val getDisplayAvatar: String?
        get() = neGroup?.getDisplayAvatar ?: neUser?.getDisplayAvatar

    /** The user's phone, or for a one-to-one chat the partner's. */
    val phoneNumber: String?
        get() = neUser?.getPhone ?: if (isGroup) null else neGroup?.members?.firstOrNull {
            it.id != neGroup?.owner?.id
        }?.getPhone

    /** "N members" for groups and channels, the online status for a user or one-to-one chat. */
    val getTotalMemberAndStatusOnline: String
        get() {
            val group = neGroup
            return if (group != null && isGroup) {
                StringUtils.getString(R.string.text_member, group.members?.size ?: 0)
            } else {
                val online = neUser?.isOnline ?: group?.isOnline
                StringUtils.getString(
                    if (online == true) R.string.str_online_status else R.string.str_offline_status
                )
            }
        }

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(NeChatInfo::class.java)
    }
}
