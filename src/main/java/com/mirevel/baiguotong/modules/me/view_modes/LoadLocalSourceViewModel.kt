/*
 * Turns a MediaStore cursor into a list of LocalSourceBean rows and exposes it as a paged Flow.
 * getLocalSource picks one of two converters by SourceType. transitionLocalList keeps only mp4/mov
 * videos under given size and duration limits and gives them content URIs. getLocalImgAndVideo
 * keeps images, plus videos for VIDEO_IMG, and uses their file paths. Both converters read every
 * row once, print and skip rows that throw, and close the cursor, so the caller must not use it
 * afterwards; the Pager then pages the finished list ten items at a time.
 */
package com.mirevel.baiguotong.modules.me.view_modes

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.me.LoadPagingSource
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import kotlinx.coroutines.flow.Flow
import java.io.File

class LoadLocalSourceViewModel : BaseViewModel() {

    /**
     * VIDEO: only videos whose size and duration are below [fileSize] and [fileDuration];
     * otherwise images (plus videos for VIDEO_IMG).
     */
    fun getLocalSource(
        cursor: Cursor?,
        sourceType: SourceType,
        fileSize: Long = 0L,
        fileDuration: Long = 0L
    ): Flow<PagingData<LocalSourceBean>> {
        // The whole list is built eagerly, on the calling thread, before any page is requested.
        // Columns are looked up by name, so if a needed column is missing every row throws, is
        // caught, and the result is an empty list.
        val dataList: MutableList<LocalSourceBean> = if (sourceType == SourceType.VIDEO)
            transitionLocalList(cursor, fileSize, fileDuration)
        else getLocalImgAndVideo(cursor, sourceType)
        // The factory lambda captures dataList, so every PagingSource the Pager creates on refresh
        // or invalidation pages over the same list and does not query again.
        return Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = { LoadPagingSource(dataList, 10) }
        ).flow
    }

    private fun transitionLocalList(
        cursor: Cursor?,
        fileSize: Long = 0L,
        fileDuration: Long = 0L
    ): MutableList<LocalSourceBean> {
        var sourceList: MutableList<LocalSourceBean> = ArrayList()
        var source: LocalSourceBean
        // A null or already closed cursor yields an empty list.
        if (cursor != null && !cursor.isClosed) {
            try {
                cursor.use {
                    if (cursor.moveToFirst()) {
                        do {
                            try {
                                val displayName =
                                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                                // The suffix check is case-sensitive, so a name like clip.MP4 is
                                // skipped. A null display name throws here, and the per-row catch
                                // drops that row.
                                if (displayName.endsWith("mp4") || displayName.endsWith("mov")) {
                                    val id =
                                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                                    val duration =
                                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                                    // Appending the row id to the external video collection URI
                                    // gives the item's content URI, so id 42 yields that URI
                                    // followed by /42.
                                    val contentUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon()
                                        .appendPath(id.toString()).build()
                                    val size =
                                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                                    Log.d("----", "size----" + size + ";;fileSize=" + fileSize)
                                    // Both limits are half-open ranges starting at 0. With
                                    // fileSize 100, a size of 99 passes and 100 does not, and
                                    // negative values fail. With the default 0 for either limit
                                    // the range is empty, so no video is kept.
                                    if (duration in 0 until fileDuration && size in 0 until fileSize) {
                                        if (displayName.isNotEmpty() && FileConvertUntil.isVideoFile(displayName)) {
                                            source = LocalSourceBean()
                                            source.sourceId = id.toString()
                                            source.sourceUrl = contentUri.toString()
                                            source.sourceName = displayName
                                            source.sourceDuration = duration
                                            // Rows from this path are always tagged with fileType
                                            // 1 and keep their real duration.
                                            source.fileType = 1
                                            sourceList.add(source)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (cursor.moveToNext())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        return sourceList
    }

    /**
     * Reads _ID, DATA and MEDIA_TYPE for each row, so the cursor must come from a query that
     * returns all three columns.
     */
    private fun getLocalImgAndVideo(cursor: Cursor?, sourceType: SourceType): MutableList<LocalSourceBean> {
        val sourceList: MutableList<LocalSourceBean> = ArrayList()
        var source: LocalSourceBean
        if (cursor != null && !cursor.isClosed) {
            try {
                cursor.use {
                    if (cursor.moveToFirst()) {
                        do {
                            try {
                                val id = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                                val column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                                val mediaType = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                                val videoId = cursor.getLong(id)
                                val videoPath = cursor.getString(column)
                                val columnMediaType = cursor.getInt(mediaType)

                                // Rows rejected by isCheckFile are skipped. Inside this do-while,
                                // continue still evaluates moveToNext, so the loop advances.
                                if(!FileConvertUntil.isCheckFile(videoPath)) continue

                                // Any path containing Documents is excluded. Images always pass;
                                // videos pass only when sourceType is VIDEO_IMG, and for any other
                                // type only images are kept.
                                if (!videoPath.contains("Documents") && (columnMediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE || (sourceType == SourceType.VIDEO_IMG && columnMediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO))) {
                                    try {
                                        source = LocalSourceBean()
                                        source.sourceId = videoId.toString()
                                        // Unlike the video converter, the URL here is the raw path
                                        // from the DATA column and the name is its last path
                                        // segment. Duration stays 0, and fileType holds the
                                        // MediaStore media type constant.
                                        source.sourceUrl = videoPath
                                        source.sourceName = File(videoPath).name
                                        source.sourceDuration = 0
                                        source.fileType = columnMediaType
                                        sourceList.add(source)
                                    }catch (e: Exception){
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (cursor.moveToNext())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }
        return sourceList
    }
}
