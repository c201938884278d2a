package com.pribelia.lite.util

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcelable written as its Gson JSON. The models that travel as navigation arguments,
 * fragment results and intent extras implement it and declare a [JsonParcelCreator] as CREATOR.
 */
interface JsonParcelable : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(JsonParcelCreator.gson.toJson(this))
    }
}

/** Reads back what [JsonParcelable.writeToParcel] wrote, as an instance of [type]. */
class JsonParcelCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = gson.fromJson(source.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> =
        java.lang.reflect.Array.newInstance(type, size) as Array<T?>

    companion object {
        internal val gson = Gson()
    }
}
