/*
 * Holds the arguments for the forward-message dialog and converts them to and from a Bundle or a
 * SavedStateHandle. The same three string keys are used everywhere. toBundle and
 * toSavedStateHandle write all three fields. fromBundle and fromSavedStateHandle read them back: a
 * missing "forwardMediaPath" key throws, while a missing "isOpenChat" becomes true and a missing
 * "fileType" becomes -1. The keys must stay identical across all four methods, or a round trip
 * loses values.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * forwardMediaPath has no default, so callers must supply it, although null is an accepted value.
 */
data class ForwardMessageDialogArgs(
    val forwardMediaPath: String?,
    val isOpenChat: Boolean = true,
    val fileType: Int = -1,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("forwardMediaPath", this.forwardMediaPath)
        result.putBoolean("isOpenChat", this.isOpenChat)
        result.putInt("fileType", this.fileType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("forwardMediaPath", this.forwardMediaPath)
        result.set("isOpenChat", this.isOpenChat)
        result.set("fileType", this.fileType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForwardMessageDialogArgs {
            bundle.classLoader = ForwardMessageDialogArgs::class.java.classLoader
            val __forwardMediaPath : String?
            if (bundle.containsKey("forwardMediaPath")) {
                // A key that is present but holds null yields null, which the nullable field
                // accepts; only an absent key is rejected.
                __forwardMediaPath = bundle.getString("forwardMediaPath")
            } else {
                throw IllegalArgumentException("Required argument \"forwardMediaPath\" is missing and does not have an android:defaultValue")
            }
            val __isOpenChat : Boolean
            if (bundle.containsKey("isOpenChat")) {
                // getBoolean falls back to false if the stored value is null or not a Boolean, so
                // this path never throws for a bad value.
                __isOpenChat = bundle.getBoolean("isOpenChat")
            } else {
                __isOpenChat = true
            }
            val __fileType : Int
            if (bundle.containsKey("fileType")) {
                __fileType = bundle.getInt("fileType")
            } else {
                __fileType = -1
            }
            return ForwardMessageDialogArgs(__forwardMediaPath, __isOpenChat, __fileType)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForwardMessageDialogArgs {
            val __forwardMediaPath : String?
            if (savedStateHandle.contains("forwardMediaPath")) {
                __forwardMediaPath = savedStateHandle["forwardMediaPath"]
            } else {
                throw IllegalArgumentException("Required argument \"forwardMediaPath\" is missing and does not have an android:defaultValue")
            }
            val __isOpenChat : Boolean?
            if (savedStateHandle.contains("isOpenChat")) {
                __isOpenChat = savedStateHandle["isOpenChat"]
                // Unlike fromBundle, a present key holding null is rejected here, because
                // isOpenChat is a non-null Boolean.
                if (__isOpenChat == null) {
                    throw IllegalArgumentException("Argument \"isOpenChat\" of type boolean does not support null values")
                }
            } else {
                __isOpenChat = true
            }
            val __fileType : Int?
            if (savedStateHandle.contains("fileType")) {
                __fileType = savedStateHandle["fileType"]
                // Same rule as isOpenChat: the key may be absent, giving -1, but it may not map to
                // null.
                if (__fileType == null) {
                    throw IllegalArgumentException("Argument \"fileType\" of type integer does not support null values")
                }
            } else {
                __fileType = -1
            }
            // Both locals are smart-cast to non-null here, since every null path above either
            // threw or assigned a default.
            return ForwardMessageDialogArgs(__forwardMediaPath, __isOpenChat, __fileType)
        }
    }
}
