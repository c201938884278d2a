package com.pribelia.base.chat.android_utils

import android.media.MediaScannerConnection
import android.net.Uri
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.ConvertUtil
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * File helpers of the SDK, working on paths. Missing or unreadable files give false, 0 or null
 * rather than exceptions.
 */
object FileUtils {

    @JvmStatic
    fun getFileByPath(filePath: String?): File? =
        if (filePath.isNullOrBlank()) null else File(filePath)

    fun isFileExists(filePath: String?): Boolean = getFileByPath(filePath)?.exists() == true

    /**
     * Renames the file at filePath to newName in the same folder. Renaming to the current name
     * succeeds; an existing file of that name is not replaced.
     */
    fun rename(filePath: String?, newName: String?): Boolean {
        val file = getFileByPath(filePath) ?: return false
        if (newName.isNullOrBlank() || !file.exists()) return false
        if (newName == file.name) return true
        val target = File(file.parent, newName)
        return !target.exists() && file.renameTo(target)
    }

    /**
     * Copies src, a file path or a content/file URI string, to the file destPath, creating its
     * folders. Returns whether the whole content was written.
     */
    fun copy(src: String?, destPath: String?): Boolean {
        val dest = getFileByPath(destPath) ?: return false
        if (src.isNullOrBlank()) return false
        return try {
            openInput(src)?.use { input ->
                dest.parentFile?.mkdirs()
                dest.outputStream().use { output -> input.copyTo(output) }
                true
            } ?: false
        } catch (e: Exception) {
            Logger.e("FileUtils.copy: ${e.message}")
            dest.delete()
            false
        }
    }

    /** Deletes everything inside the folder dirPath and keeps the folder itself. */
    fun deleteAllInDir(dirPath: String?): Boolean {
        val dir = getFileByPath(dirPath) ?: return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        return dir.listFiles()?.all { it.deleteRecursively() } ?: true
    }

    /** Size in bytes of the file at filePath, or 0 when there is none. */
    fun getFileLength(filePath: String?): Long {
        val file = getFileByPath(filePath) ?: return 0L
        return if (file.isFile) file.length() else 0L
    }

    fun getLength(filePath: String?): Long = getFileLength(filePath)

    /** Readable size of the file at filePath, for example "1.5 MB". */
    fun getSize(filePath: String?): String = ConvertUtil.convertSize(getFileLength(filePath))

    /** The file name without its extension: "/a/b/photo.jpg" gives "photo". */
    fun getFileNameNoExtension(filePath: String?): String {
        if (filePath.isNullOrBlank()) return ""
        val name = filePath.substringAfterLast(File.separatorChar)
        val dot = name.lastIndexOf('.')
        return if (dot <= 0) name else name.substring(0, dot)
    }

    /** The extension without the dot: "/a/b/photo.jpg" gives "jpg"; none gives "". */
    fun getFileExtension(filePath: String?): String {
        if (filePath.isNullOrBlank()) return ""
        val name = filePath.substringAfterLast(File.separatorChar)
        val dot = name.lastIndexOf('.')
        return if (dot <= 0) "" else name.substring(dot + 1)
    }

    /** Asks the media scanner to index the file, so galleries show it. */
    fun notifySystemToScan(filePath: String?) {
        val file = getFileByPath(filePath) ?: return
        MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(file.absolutePath), null, null)
    }

    private fun openInput(src: String): InputStream? {
        val uri = Uri.parse(src)
        return when (uri.scheme) {
            "content", "android.resource" -> Utils.getApp().contentResolver.openInputStream(uri)
            "file" -> uri.path?.let { FileInputStream(it) }
            else -> File(src).takeIf { it.isFile }?.let { FileInputStream(it) }
        }
    }
}
