/*
 * Lists the device's files from MediaStore in pages of 60, newest first: one query for photos and
 * videos, one for files that are neither. Each page is also appended to an in-memory list for its
 * kind; page 0 empties that list first, so pages are expected in order from 0. The isEmpty checks
 * and clearData work only on these lists.
 */
package com.pribelia.lite.repository.module

import android.content.Context
import android.provider.MediaStore
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The device's photos, videos and documents for the media picker, newest first, a page at a time. */
@Singleton
class LocalFileRepository @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Everything fetched so far for each kind, for the emptiness checks; a repeated page number is
     * appended again.
     */
    private val media = mutableListOf<LocalFileModel>()
    private val documents = mutableListOf<LocalFileModel>()

    /**
     * Any exception, or a null cursor, gives an empty page instead of an error.
     */
    private fun query(selection: String, page: Int): List<LocalFileModel> = runCatching {
        val uri = MediaStore.Files.getContentUri("external")
        val cols = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED)
        // The selection has no arguments, and the column indexes read below follow the order of
        // cols.
        context.contentResolver.query(uri, cols, selection, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")?.use { c ->
            if (!c.moveToPosition(page * PAGE)) return@use emptyList()
            // The cursor is stepped inside each element and the sequence ends at the page limit or
            // the end. For example, page 2 reads rows 120 to 179.
            generateSequence { if (c.position < (page + 1) * PAGE && !c.isAfterLast) c else null }.map {
                val type = when (c.getInt(2)) {
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaType.PHOTO
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaType.VIDEO
                    else -> MediaType.FILE
                }
                val name = c.getString(1)
                // Any name without a dot gives the extension "". DATE_MODIFIED is in seconds, so
                // it is multiplied by 1000 to get milliseconds.
                LocalFileModel(filePath = c.getString(0).orEmpty(), fileName = name, fileType = type, extension = name?.substringAfterLast('.', ""),
                    size = c.getLong(3), lastModifier = c.getLong(4) * 1000).also { c.moveToNext() }
            }.toList()
        }
    }.getOrNull().orEmpty()

    fun getMediaFileResultStream(page: Int): List<LocalFileModel> = query(
        "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}, ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})", page
    ).also { if (page == 0) media.clear(); media.addAll(it) }

    fun getDocumentFileResultStream(page: Int): List<LocalFileModel> = query(
        "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_NONE}", page
    ).also { if (page == 0) documents.clear(); documents.addAll(it) }

    fun isMediaListEmpty(): Boolean = media.isEmpty()
    fun isDocumentListEmpty(): Boolean = documents.isEmpty()

    fun clearData() {
        media.clear()
        documents.clear()
    }

    private companion object {
        const val PAGE = 60
    }
}
