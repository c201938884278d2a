/*
 * Carries the three arguments of the incoming-call screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "call", "isNotification" and "isSdk". When writing, it
 * checks at runtime which interface Call implements and stores it as Parcelable or Serializable,
 * or throws if it implements neither. When reading, the "call" key must be present, though its
 * value may be null, and either flag falls back to false when its key is absent. The key strings
 * must match between the to- and from- methods for a round trip to work.
 */
package com.pribelia.full.ui.main.calling

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.socket.Call
import java.io.Serializable

data class InComeActivityArgs(
  val call: Call?,
  val isNotification: Boolean = false,
  val isSdk: Boolean = false
) : NavArgs {
  @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Call that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Call::class.java)) {
      // A null call is still written under the key, so fromBundle later finds the key and returns
      // a null call instead of throwing.
      result.putParcelable("call", this.call as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Call::class.java)) {
      result.putSerializable("call", this.call as Serializable?)
    } else {
      throw UnsupportedOperationException(Call::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isNotification", this.isNotification)
    result.putBoolean("isSdk", this.isSdk)
    return result
  }

  @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Call::class.java)) {
      result.set("call", this.call as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Call::class.java)) {
      result.set("call", this.call as Serializable?)
    } else {
      throw UnsupportedOperationException(Call::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isNotification", this.isNotification)
    result.set("isSdk", this.isSdk)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): InComeActivityArgs {
      // Setting the class loader lets the bundle rebuild the Call object from this app's classes
      // when it is read.
      bundle.setClassLoader(InComeActivityArgs::class.java.classLoader)
      var _call : Call? = null
      // The key must be present, but its value need not be: a bundle that maps "call" to null
      // gives a null call, while a bundle without the key throws.
      if (bundle.containsKey("call")) {
        if (Parcelable::class.java.isAssignableFrom(Call::class.java) ||
            Serializable::class.java.isAssignableFrom(Call::class.java)) {
          // bundle.get returns the stored object however it was written, so one cast covers both
          // the Parcelable and Serializable cases.
          _call = bundle.get("call") as Call?
        } else {
          throw UnsupportedOperationException(Call::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"call\" is missing and does not have an android:defaultValue")
      }
      val _isNotification : Boolean
      // A missing flag defaults to false, as the constructor does; for example, a bundle holding
      // only "call" gives isNotification=false and isSdk=false.
      if (bundle.containsKey("isNotification")) {
        _isNotification = bundle.getBoolean("isNotification")
      } else {
        _isNotification = false
      }
      val _isSdk : Boolean
      if (bundle.containsKey("isSdk")) {
        _isSdk = bundle.getBoolean("isSdk")
      } else {
        _isSdk = false
      }
      return InComeActivityArgs(_call, _isNotification, _isSdk)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InComeActivityArgs {
      var _call : Call? = null
      if (savedStateHandle.contains("call")) {
        if (Parcelable::class.java.isAssignableFrom(Call::class.java) ||
            Serializable::class.java.isAssignableFrom(Call::class.java)) {
          _call = savedStateHandle.get<Call?>("call")
        } else {
          throw UnsupportedOperationException(Call::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"call\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, this throws when a flag key is present with a null value, because a
      // SavedStateHandle can hold a null where Bundle.getBoolean would return false.
      val _isNotification : Boolean?
      if (savedStateHandle.contains("isNotification")) {
        _isNotification = savedStateHandle["isNotification"]
        if (_isNotification == null) {
          throw IllegalArgumentException("Argument \"isNotification\" of type boolean does not support null values")
        }
      } else {
        _isNotification = false
      }
      val _isSdk : Boolean?
      if (savedStateHandle.contains("isSdk")) {
        _isSdk = savedStateHandle["isSdk"]
        if (_isSdk == null) {
          throw IllegalArgumentException("Argument \"isSdk\" of type boolean does not support null values")
        }
      } else {
        _isSdk = false
      }
      return InComeActivityArgs(_call, _isNotification, _isSdk)
    }
  }
}
