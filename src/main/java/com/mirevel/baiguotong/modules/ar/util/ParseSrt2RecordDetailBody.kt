/*
 * Reads an srt file line by line and replaces the stored RecordDetail rows of one session with one
 * row per subtitle block. A blank line or end of file ends a block. Within a block, the first line
 * starts a new RecordDetail, the second gives start and end through DateUtil.srtTimeToLong, the
 * third the source text and the fourth the target text, and any later lines are ignored. Each
 * block's record is saved when the block ends, and the outer loop stops once readLine returns
 * null.
 */
package com.mirevel.baiguotong.modules.ar.util

import android.util.Log
import com.mirevel.baiguotong.modules.ar.util.SrtTransfersRepo.TAG
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.DateUtil
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

/**
 * 解析srt文件，生成详细转写记录并保存到数据库
 * @param file srt文件
 * @param sessionId 记录所属的会话id
 */
suspend fun CoroutineScope.parseSrt2RecordDetailBody(file: File, sessionId: String) {
    val br = BufferedReader(FileReader(file))
    try {
        var line: String? = null
        var mLineCursor = 0
        // Existing rows for the session are removed first, so a repeated transfer replaces them
        // instead of adding duplicates.
        DatabaseManager.getDb().recordDetailDao.deleteBySessionId(sessionId)
        var recordDetail: RecordDetail? = null
        // 每个以空行分隔的字幕块生成一条记录，直到文件结束
        do {
            mLineCursor = 0
            while (true) {
                // 编号
                line = br.readLine()
                if (!line.isNullOrBlank()) {
                    mLineCursor++
                } else {
                    break
                }

                if (mLineCursor == 1) {
                    Log.d(TAG, "parseSrtFile 解析编号：$line")
                    recordDetail = RecordDetail()
                    recordDetail.sessionId = sessionId
                }
                // 标记
                if (mLineCursor == 2) {
                    // The timing line must contain "-->" and both times must parse; otherwise
                    // indexing or the !! checks throw, and the catch rethrows that as a parse
                    // error.
                    val arrays = line.split("-->")
                    val start = DateUtil.srtTimeToLong(arrays[0])
                    val end = DateUtil.srtTimeToLong(arrays[1])
                    recordDetail?.progressStart = start!!
                    recordDetail?.progressEnd = end!!
                }
                // 原语
                if (mLineCursor == 3) {
                    recordDetail?.source = line
                }
                // 译语
                if (mLineCursor == 4) {
                    recordDetail?.target = line
                }
            }
            Log.d(TAG, "parseSrtFile mLineCursor：$mLineCursor")
            recordDetail?.let {
                DatabaseManager.getDb().recordDetailDao.save(it)
                Log.d(TAG, "保存 recordDetail：$recordDetail")
            }
            // Resetting here means a run of blank lines saves nothing extra.
            recordDetail = null
        } while (line != null)
    } catch (e: Exception) {
        e.printStackTrace()
        Log.d("读取文件", "解析srt文本报错：${e.message}")
        throw Exception("解析文本报错：$e")
    } finally {
        try {
            br.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
