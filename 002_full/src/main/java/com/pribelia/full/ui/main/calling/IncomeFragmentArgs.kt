/*
 * Packs the arguments of a screen into an Android Bundle and rebuilds them from one: a nullable
 * Call plus two Boolean flags. toBundle and fromBundle use the same keys, "call", "isNotification"
 * and "isSdk", so fromBundle(args.toBundle()) yields an equal object.
 */
package com.pribelia.full.ui.main.calling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pribelia.lite.entity.socket.Call
import java.io.Serializable

data class IncomeFragmentArgs(
  val call: Call?,
  val isNotification: Boolean = false,
  val isSdk: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The choice depends on the Call class, not on the value, so a null call is still written
        // under "call". Parcelable is tested first and wins if Call implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Call::class.java)) {
            result.putParcelable("call", this.call as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Call::class.java)) {
            result.putSerializable("call", this.call as Serializable?)
        } else {
            throw UnsupportedOperationException("${Call::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isNotification", this.isNotification)
        result.putBoolean("isSdk", this.isSdk)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncomeFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal Call from the
            // app's own classes.
            bundle.classLoader = IncomeFragmentArgs::class.java.classLoader
            val __call : Call?
            if (bundle.containsKey("call")) {
                if (Parcelable::class.java.isAssignableFrom(Call::class.java) ||
                    Serializable::class.java.isAssignableFrom(Call::class.java)) {
                    // A value of another type stored under "call" fails this cast with
                    // ClassCastException.
                    __call = bundle.get("call") as Call?
                } else {
                    throw UnsupportedOperationException(Call::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"call\" is missing and does not have an android:defaultValue")
            }
            val __isNotification : Boolean
            // A missing flag falls back to false, the same as the constructor default.
            if (bundle.containsKey("isNotification")) {
                __isNotification = bundle.getBoolean("isNotification")
            } else {
                __isNotification = false
            }
            val __isSdk : Boolean
            if (bundle.containsKey("isSdk")) {
                __isSdk = bundle.getBoolean("isSdk")
            } else {
                __isSdk = false
            }
            return IncomeFragmentArgs(__call, __isNotification, __isSdk)
        }
    }
}
