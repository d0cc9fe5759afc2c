// Stands in for the device's MediaStore provider (content://media): the pictures on the phone, as the gallery lists them.
package com.mirevel.baiguotong.im

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class MediaStoreStandIn : ContentProvider() {
    override fun onCreate() = true

    /** Every picture in [pictures], newest first, with the columns the gallery asks for. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        val cursor = MatrixCursor(columns)
        pictures.asReversed().forEachIndexed { i, f ->
            cursor.addRow(arrayOf<Any>(i + 1L, f.absolutePath, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, f.name, f.length()))
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        val pictures = ArrayList<File>()
    }
}
