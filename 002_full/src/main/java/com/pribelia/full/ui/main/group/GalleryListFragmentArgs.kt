/*
 * Holds the gallery-list navigation arguments: an optional media item and a required group. It
 * writes them to, and reads them from, a Bundle or a SavedStateHandle under the keys "neMedia" and
 * "neGroup". Each conversion picks Parcelable or Serializable storage by a runtime check on the
 * class and throws UnsupportedOperationException when neither applies. The nullability is the
 * reverse of the edit-info arguments: neMedia may be null, but neGroup must be present and
 * non-null on read. Both keys must exist in the source, so a Bundle lacking "neMedia" fails even
 * though the property is nullable.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import java.io.Serializable

/**
 * neMedia may be null and neGroup may not, and both readers enforce these rules again on incoming
 * data.
 */
data class GalleryListFragmentArgs(
  val neMedia: NeMedia?,
  val neGroup: NeGroup
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null neMedia is still written under its key, so a value built with neMedia = null reads
    // back as null instead of failing.
    if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
      result.putParcelable("neMedia", this.neMedia as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
      result.putSerializable("neMedia", this.neMedia as Serializable?)
    } else {
      throw UnsupportedOperationException(NeMedia::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      // The non-null cast matches the declared type, and fromBundle refuses a null here.
      result.putParcelable("neGroup", this.neGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.putSerializable("neGroup", this.neGroup as Serializable)
    } else {
      throw UnsupportedOperationException(NeGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same Parcelable-then-Serializable order as toBundle, so the type chosen is the
    // same on both paths.
    if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java)) {
      result.set("neMedia", this.neMedia as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
      result.set("neMedia", this.neMedia as Serializable?)
    } else {
      throw UnsupportedOperationException(NeMedia::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.set("neGroup", this.neGroup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
      result.set("neGroup", this.neGroup as Serializable)
    } else {
      throw UnsupportedOperationException(NeGroup::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GalleryListFragmentArgs {
      // The class loader is set before reading, so NeMedia and NeGroup can be rebuilt from parcel
      // data.
      bundle.classLoader = GalleryListFragmentArgs::class.java.classLoader
      val __neMedia : NeMedia?
      if (bundle.containsKey("neMedia")) {
        if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
          // A present key holding null gives a null neMedia. A missing key is treated differently
          // and throws below.
          __neMedia = bundle.get("neMedia") as NeMedia?
        } else {
          throw UnsupportedOperationException(NeMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neMedia\" is missing and does not have an android:defaultValue")
      }
      val __neGroup : NeGroup?
      if (bundle.containsKey("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // A present key with a null value is rejected right after this cast, and a value of the
          // wrong type makes the cast throw ClassCastException.
          __neGroup = bundle.get("neGroup") as NeGroup?
          if (__neGroup == null) {
            throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      return GalleryListFragmentArgs(__neMedia, __neGroup)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GalleryListFragmentArgs {
      val __neMedia : NeMedia?
      if (savedStateHandle.contains("neMedia")) {
        if (Parcelable::class.java.isAssignableFrom(NeMedia::class.java) ||
            Serializable::class.java.isAssignableFrom(NeMedia::class.java)) {
          // Null is accepted here because neMedia is optional, but only when the key exists.
          __neMedia = savedStateHandle.get<NeMedia?>("neMedia")
        } else {
          throw UnsupportedOperationException(NeMedia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neMedia\" is missing and does not have an android:defaultValue")
      }
      val __neGroup : NeGroup?
      if (savedStateHandle.contains("neGroup")) {
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // A stored null throws right after this get, matching fromBundle's rule for neGroup.
          __neGroup = savedStateHandle.get<NeGroup?>("neGroup")
          if (__neGroup == null) {
            throw IllegalArgumentException("Argument \"neGroup\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"neGroup\" is missing and does not have an android:defaultValue")
      }
      return GalleryListFragmentArgs(__neMedia, __neGroup)
    }
  }
}
