package com.pribelia.base.chat.android_utils

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.pribelia.base.chat.logger.Logger
import java.io.File

/**
 * Conversions between files and URIs. Content URIs are copied into the app's cache folder,
 * because their data has no path of its own.
 */
object UriUtils {

    private const val COPY_FOLDER = "uri_files"

    /**
     * A content URI for file, shared through the app's FileProvider, whose authority is the
     * application id followed by ".provider".
     */
    fun file2Uri(file: File): Uri {
        val app = Utils.getApp()
        return FileProvider.getUriForFile(app, app.packageName + ".provider", file)
    }

    /**
     * The file behind uri: the file itself for a file URI, otherwise a copy in the cache folder.
     * A null or unreadable uri gives a File with an empty path, which does not exist.
     */
    fun uri2File(uri: Uri?): File {
        if (uri == null) return File("")
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path ?: "")
        }
        return copyToCache(uri) ?: File("")
    }

    /**
     * Copies the document at uri into the cache folder under its display name and returns the
     * copy's path, or "" when it cannot be read. Used for files picked through the system picker,
     * which apps cannot open by path from Android 11 on.
     */
    fun uri2FileAndroid11(uri: Uri, activity: Activity): String {
        return copyToCache(uri, activity.contentResolver)?.absolutePath ?: ""
    }

    private fun copyToCache(
        uri: Uri,
        resolver: ContentResolver = Utils.getApp().contentResolver
    ): File? {
        return try {
            val name = displayName(uri, resolver) ?: "file_${System.currentTimeMillis()}"
            val folder = File(Utils.getApp().cacheDir, COPY_FOLDER).apply { mkdirs() }
            val target = File(folder, name)
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target
        } catch (e: Exception) {
            Logger.e("UriUtils copy $uri: ${e.message}")
            null
        }
    }

    private fun displayName(uri: Uri, resolver: ContentResolver): String? {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) return it.getString(index)?.substringAfterLast(File.separatorChar)
            }
        }
        return uri.lastPathSegment?.substringAfterLast(File.separatorChar)
    }
}
