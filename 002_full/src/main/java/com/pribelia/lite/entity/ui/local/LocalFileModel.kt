package com.pribelia.lite.entity.ui.local

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.pribelia.lite.define.MediaType

/**
 * A file picked on the device to be sent: photo, video, audio, document or a map snapshot with
 * its [location] and [address]. [index] is its place in the selection; for a live location,
 * [timerValue] is the sharing time and [isSos] marks an SOS share. Handed between the picker and
 * the chat as a fragment result, so Parcelable.
 */
data class LocalFileModel(
    var filePath: String = "",
    var fileName: String? = null,
    var fileType: MediaType? = null,
    var extension: String? = null,
    var duration: Long? = null,
    var size: Long? = null,
    var sizeText: String? = null,
    var lastModifier: Long? = null,
    var location: Location? = null,
    var address: String? = null,
    var timerValue: Long? = null,
    var isSos: Boolean = false,
    var index: Int = 0
) : Parcelable {

    /** A file picked through the document or map picker, named after its content Uri's fields. */
    constructor(
        uri: String,
        name: String?,
        extension: String?,
        length: Long? = null,
        path: String? = null,
        type: MediaType? = null,
        lastModified: Long? = null,
        location: Location? = null,
        address: String? = null,
        timerValue: Long? = null
    ) : this(
        filePath = uri,
        fileName = name,
        fileType = type,
        extension = extension,
        size = length,
        sizeText = path,
        lastModifier = lastModified,
        location = location,
        address = address,
        timerValue = timerValue
    )

    val name: String?
        get() = fileName

    val type: MediaType?
        get() = fileType

    val fileExtension: String?
        get() = extension

    val fileDuration: Long?
        get() = duration

    val fileSize: Long?
        get() = size

    val fileSizeText: String?
        get() = sizeText

    val lastModified: Long?
        get() = lastModifier

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filePath)
        dest.writeString(fileName)
        dest.writeInt(fileType?.ordinal ?: -1)
        dest.writeString(extension)
        dest.writeValue(duration)
        dest.writeValue(size)
        dest.writeString(sizeText)
        dest.writeValue(lastModifier)
        dest.writeParcelable(location, flags)
        dest.writeString(address)
        dest.writeValue(timerValue)
        dest.writeInt(if (isSos) 1 else 0)
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalFileModel> {
            override fun createFromParcel(source: Parcel): LocalFileModel {
                val loader = LocalFileModel::class.java.classLoader
                return LocalFileModel(
                    filePath = source.readString().orEmpty(),
                    fileName = source.readString(),
                    fileType = source.readInt().let { MediaType.values().getOrNull(it) },
                    extension = source.readString(),
                    duration = source.readValue(loader) as Long?,
                    size = source.readValue(loader) as Long?,
                    sizeText = source.readString(),
                    lastModifier = source.readValue(loader) as Long?,
                    location = source.readParcelable(Location::class.java.classLoader),
                    address = source.readString(),
                    timerValue = source.readValue(loader) as Long?,
                    isSos = source.readInt() == 1,
                    index = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<LocalFileModel?> = arrayOfNulls(size)
        }
    }
}
