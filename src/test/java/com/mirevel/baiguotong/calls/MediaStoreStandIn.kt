// Stands in for the device's media store (the "media" content provider): the videos and pictures the test puts on the device.
package com.mirevel.baiguotong.calls

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Lists [videos] (files on disk) as MediaStore video rows: _ID, DISPLAY_NAME, DATA, SIZE, DURATION (ms), MEDIA_TYPE;
 * the files table (the gallery's query) lists [pictures] after them.
 */
class MediaStoreStandIn : ContentProvider() {
    companion object {
        val videos = ArrayList<Pair<File, Long>>()
        val pictures = ArrayList<File>()
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION, MediaStore.Files.FileColumns.MEDIA_TYPE)
        val cursor = MatrixCursor(columns)
        val id = uri.lastPathSegment?.toLongOrNull()
        videos.forEachIndexed { i, (file, duration) ->
            if (id == null || id == i + 1L) cursor.addRow(arrayOf<Any>(i + 1L, file.name, file.path, file.length(), duration,
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO))
        }
        if ("file" in uri.pathSegments) pictures.forEachIndexed { i, file ->
            cursor.addRow(arrayOf<Any>(videos.size + i + 1L, file.name, file.path, file.length(), 0L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
        }
        return cursor
    }

    override fun getType(uri: Uri) = "video/mp4"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
