/*
 * Builds the navigation requests that leave the pin-message list dialog for three destinations:
 * viewing media, choosing media and opening a message's functions. Each companion factory stores
 * its arguments in a private data class, and callers only ever see the result as a NavDirections.
 * When navigation runs, getActionId picks the action resource and getArguments packs every field
 * into a fresh Bundle under fixed string keys. A receiving screen must read those same keys, so
 * renaming a key or field here changes what it receives.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.message.NeMessage
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; the class serves only as a namespace for
 * the companion factories.
 */
class ListPinMessageDialogDirections private constructor() {
    /**
     * Being a data class, two requests built from equal values compare equal; neMedia may be null
     * while neGroup is required.
     */
    private data class ViewMedia(
        val neMedia: NeMedia?,
        val neGroup: NeGroup,
        val isOpenFromChatMessage: Boolean = false,
        val isShowMediaForward: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.view_media

        @Suppress("CHECKCAST")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The check is on the declared class NeMedia, not on the stored value, so the same
                // branch runs for every call. A null neMedia is still written, as a null entry
                // under "neMedia". If NeMedia implements neither interface, the failure comes only
                // when getArguments is called, not when the request is built.
                if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
                    result.putParcelable("neMedia", this.neMedia as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
                    result.putSerializable("neMedia", this.neMedia as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        NeMedia::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                // neGroup is non-null, so it is cast to a non-null Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    result.putParcelable("neGroup", this.neGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    result.putSerializable("neGroup", this.neGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        NeGroup::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                // Both flags are written even when left at their false defaults, so the Bundle
                // always holds every key.
                result.putBoolean("isOpenFromChatMessage", this.isOpenFromChatMessage)
                result.putBoolean("isShowMediaForward", this.isShowMediaForward)
                return result
            }
    }

    /**
     * Only isChat has no default; all other arguments fall back to the listed values.
     */
    private data class ChooseMedia(
        val isChat: Boolean,
        val neMessage: NeMessage? = null,
        val isShowDocumented: Boolean = true,
        val isSDK: Boolean = false,
        val maxSelections: Long = 0L,
        val autoDismissOnMaxSelections: Boolean = false,
        val galleryType: Long = 0L,
        val isSentSos: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.choose_media

        @Suppress("CHECKCAST")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Unlike the other two requests there is no else branch here: if NeMessage
                // implemented neither interface, the "neMessage" key would simply be left out
                // instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    result.putParcelable("neMessage", this.neMessage as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    result.putSerializable("neMessage", this.neMessage as Serializable?)
                }
                result.putBoolean("isChat", this.isChat)
                result.putBoolean("isShowDocumented", this.isShowDocumented)
                result.putBoolean("isSDK", this.isSDK)
                // maxSelections and galleryType are stored as Long. For example, chooseMedia(true)
                // yields isChat true, neMessage null, isShowDocumented true, maxSelections 0 and
                // galleryType 0.
                result.putLong("maxSelections", this.maxSelections)
                result.putBoolean("autoDismissOnMaxSelections", this.autoDismissOnMaxSelections)
                result.putLong("galleryType", this.galleryType)
                result.putBoolean("isSentSos", this.isSentSos)
                return result
            }
    }

    /**
     * neMessage may be null but neGroup is required; fromListPinMessage defaults to false.
     */
    private data class OpenMessageFunction(
        val neMessage: NeMessage?,
        val neGroup: NeGroup,
        val fromListPinMessage: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.open_message_function

        @Suppress("CHECKCAST")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    result.putParcelable("neMessage", this.neMessage as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    result.putSerializable("neMessage", this.neMessage as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        NeMessage::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                // Writing this flag between the two objects has no effect on readers, since Bundle
                // entries are looked up by key, not by position.
                result.putBoolean("fromListPinMessage", this.fromListPinMessage)
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    result.putParcelable("neGroup", this.neGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    result.putSerializable("neGroup", this.neGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        NeGroup::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the request as NavDirections, which keeps the concrete class private to this
         * file.
         */
        fun viewMedia(
            neMedia: NeMedia?,
            neGroup: NeGroup,
            isOpenFromChatMessage: Boolean = false,
            isShowMediaForward: Boolean = false
        ): NavDirections = ViewMedia(neMedia, neGroup, isOpenFromChatMessage, isShowMediaForward)

        fun chooseMedia(
            isChat: Boolean,
            neMessage: NeMessage? = null,
            isShowDocumented: Boolean = true,
            isSDK: Boolean = false,
            maxSelections: Long = 0L,
            autoDismissOnMaxSelections: Boolean = false,
            galleryType: Long = 0L,
            isSentSos: Boolean = false
        ): NavDirections = ChooseMedia(isChat, neMessage, isShowDocumented, isSDK, maxSelections,
                autoDismissOnMaxSelections, galleryType, isSentSos)

        /**
         * Produces a request whose Bundle carries "neMessage", "neGroup" and "fromListPinMessage"
         * for the open_message_function action.
         */
        fun openMessageFunction(
            neMessage: NeMessage?,
            neGroup: NeGroup,
            fromListPinMessage: Boolean = false
        ): NavDirections = OpenMessageFunction(neMessage, neGroup, fromListPinMessage)
    }
}
