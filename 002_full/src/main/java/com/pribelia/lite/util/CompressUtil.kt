package com.pribelia.lite.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pribelia.base.chat.android_utils.Utils
import java.io.File
import java.io.FileOutputStream

/** Temporary media files for the camera, the recorder and compression, and image compression. */
object CompressUtil {
    /** Longest side of a compressed image, in pixels. */
    private const val MAX_IMAGE_SIDE = 1920
    private const val JPEG_QUALITY = 80

    private fun tempDir(): File = File(Utils.getApp().cacheDir, "media").apply { mkdirs() }

    private fun createTempFile(prefix: String, suffix: String): File? = try {
        File.createTempFile(prefix + TimerSupport.nowNano() + "_", suffix, tempDir())
    } catch (e: Exception) {
        null
    }

    /** A new empty file for a camera photo, or null when it cannot be created. */
    fun createTempImageFile(): File? = createTempFile("IMG_", ".jpg")

    /** A new empty file for a camera or compressed video, or null when it cannot be created. */
    fun createTempVideoFile(): File? = createTempFile("VID_", ".mp4")

    /** A new empty file for a voice recording, or null when it cannot be created. */
    fun createAudioFile(): File? = createTempFile("AUD_", ".m4a")

    /**
     * A JPEG copy of [file] scaled down so its longest side is at most 1920 px; [file] itself when
     * it is not a decodable image or the copy cannot be written.
     */
    fun compressImage(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return file
        val longest = maxOf(decoded.width, decoded.height)
        val bitmap = if (longest > MAX_IMAGE_SIDE) {
            val scale = MAX_IMAGE_SIDE.toFloat() / longest
            Bitmap.createScaledBitmap(
                decoded,
                (decoded.width * scale).toInt().coerceAtLeast(1),
                (decoded.height * scale).toInt().coerceAtLeast(1),
                true
            ).also { if (it !== decoded) decoded.recycle() }
        } else {
            decoded
        }
        val output = createTempImageFile() ?: return file
        return try {
            FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            output
        } catch (e: Exception) {
            file
        } finally {
            bitmap.recycle()
        }
    }

    /** [compressImage] for a file given by its path; null when there is no path. */
    fun compressImage(path: String?): File? = path?.let { compressImage(File(it)) }
}
