package com.pribelia.base.chat.android_utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.pribelia.base.chat.logger.Logger
import java.io.File

/**
 * Reads image files and corrects their orientation.
 */
object ImageUtils {

    /** Width and height of the image at filePath without decoding it; {-1, -1} if unreadable. */
    fun getSize(filePath: String?): IntArray {
        if (filePath.isNullOrBlank()) return intArrayOf(-1, -1)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, options)
        return intArrayOf(options.outWidth, options.outHeight)
    }

    fun getSize(file: File?): IntArray = getSize(file?.path)

    fun getBitmap(filePath: String?): Bitmap? =
        if (filePath.isNullOrBlank()) null else BitmapFactory.decodeFile(filePath)

    fun getBitmap(file: File?): Bitmap? = getBitmap(file?.path)

    /** Clockwise rotation in degrees stored in the image's EXIF orientation; 0 if none. */
    fun getRotateDegree(filePath: String?): Int {
        if (filePath.isNullOrBlank()) return 0
        return try {
            when (ExifInterface(filePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            Logger.e("getRotateDegree: ${e.message}")
            0
        }
    }

    /**
     * src rotated by degrees around (px, py). With recycle the source bitmap is recycled when a
     * new one was made. A null source gives null; 0 degrees gives the source itself.
     */
    fun rotate(src: Bitmap?, degrees: Int, px: Int, py: Int, recycle: Boolean): Bitmap? {
        if (src == null || src.width == 0 || src.height == 0) return null
        if (degrees == 0) return src
        val matrix = Matrix().apply { setRotate(degrees.toFloat(), px.toFloat(), py.toFloat()) }
        val rotated = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
        if (recycle && rotated != src && !src.isRecycled) src.recycle()
        return rotated
    }
}
