package com.pribelia.lite.entity.ui.user

import android.text.format.DateUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.lite.R
import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/**
 * A user as the screens show it: a group member, a contact, a message owner or the signed-in
 * user (then [token] is the session token). Passed as a navigation argument, so Parcelable.
 *
 * The `getDisplay…` properties are the display rules the rows and headers bind to: the name is
 * the first of [displayName], [fullName], [username] and [phone] that is set, the avatar is
 * [avatar] or else [profileUrl].
 */
data class NeUser(
    var id: Long? = null,
    var fullName: String? = null,
    var profileUrl: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var username: String? = null,
    var displayName: String? = null,
    var avatar: String? = null,
    var phoneNumber: String? = null,
    var token: String? = null,
    var status: String? = null,
    var presence: String? = null,
    var blockStatus: Int? = null,
    /** 1 for an official account, whose chats are opened as type 5. */
    var accountType: Int? = null,
    var isAdmin: Boolean? = null,
    var isBlocked: Boolean? = null,
    var isOnline: Boolean? = null,
    /** Last time the user was seen online, in milliseconds. */
    var lastSeenAt: Long? = null,
    /** Colour of the user's name and avatar in a group chat, given by the group's member order. */
    var colorInGroup: Int? = null,
    /** Modification time of the address-book contact the user was matched with. */
    var contactModify: Long? = null,
    /** Set when the account no longer exists on the server. */
    var deleted: Boolean? = null
) : JsonParcelable {

    /** Builds a search result that only knows the phone (or user name) it was found by. */
    constructor(
        id: Long? = null,
        fullName: String? = null,
        profileUrl: String? = null,
        getPhone: String?
    ) : this(id = id, fullName = fullName, profileUrl = profileUrl, phone = getPhone)

    /** Name shown for the user. */
    val getDisplayName: String?
        get() = displayName.takeUnless { it.isNullOrBlank() }
            ?: fullName.takeUnless { it.isNullOrBlank() }
            ?: username.takeUnless { it.isNullOrBlank() }
            ?: getPhone

    /** Avatar path or URL shown for the user. */
    val getDisplayAvatar: String?
        get() = avatar.takeUnless { it.isNullOrBlank() } ?: profileUrl

    /** Phone number (the user name of phone sign-in accounts). */
    val getPhone: String?
        get() = phone.takeUnless { it.isNullOrBlank() } ?: phoneNumber

    /** "Online" or "Offline", as the member rows show it. */
    val getStatusOnline: String
        get() = StringUtils.getString(
            if (isOnline == true) R.string.str_online_status else R.string.str_offline_status
        )

    /** "Online", or how long ago the user was last seen, as the contact rows show it. */
    val getContactOnlineStatus: String
        get() {
            val lastSeen = lastSeenAt
            return when {
                isOnline == true -> StringUtils.getString(R.string.str_online_status)
                lastSeen != null && lastSeen > 0 -> DateUtils.getRelativeTimeSpanString(
                    lastSeen, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
                ).toString()
                else -> StringUtils.getString(R.string.str_offline_status)
            }
        }

    /** The user id, as the group member lists name it. */
    val uid: Long?
        get() = id

    /** True when the entry is a live account of the app (it has a user id and is not deleted). */
    val isRegistered: Boolean
        get() = id != null && deleted != true

    /** True when the account was deleted on the server. */
    val isDeleted: Boolean
        get() = deleted == true

    /** True for an official account. */
    fun isOA(): Boolean = accountType == 1

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(NeUser::class.java)
    }
}
