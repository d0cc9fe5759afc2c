/*
 * Bridges subtitle transfers into the local database for AR sessions. The suspend entry points
 * move their work onto the IO dispatcher and hand it to body functions. saveRecord and
 * srtFileReception each delete a session's old rows before saving new ones, so each run replaces
 * that session's data. getFileName supplies a record's display title, calculateSHA256 yields a
 * file digest, and cacheDir gives the folder for transferred files.
 */
package com.mirevel.baiguotong.modules.ar.util

import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import common.velmevel.translate.base.TzService
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.getString

object SrtTransfersRepo {
    /**
     * Simple class name of this object, used as a log tag.
     */
    internal val TAG = javaClass.simpleName
    suspend fun parseInStream(
        input: DataInputStream,
        isConnect: () -> Boolean,
        heartbeat: (suspend () -> Unit)? = null,
        callBack: (FileTransState) -> Unit,
    ) {
        // Only moves the blocking stream read onto the IO dispatcher; callers suspend until
        // parseInStreamBody returns.
        withContext(Dispatchers.IO) {
            parseInStreamBody(input, heartbeat, callBack, isConnect)
        }
    }

    /**
     * 传输需要调用的方法
     */

    internal suspend fun parseSrt2RecordDetail(file: File, sessionId: String) {
        // Runs the file parsing off the caller's thread and suspends until
        // parseSrt2RecordDetailBody finishes.
        withContext(Dispatchers.IO) {
            parseSrt2RecordDetailBody(file, sessionId)
        }
    }

    internal fun saveRecord(roomId: String, lxService: String, filePath: String) {
        val record = TeleconferenceRecord()
        record.sessionId = roomId
        record.lxService = lxService
        record.subtype = "AR"
        record.filePath = filePath
        record.subheadTitle = getFileName(lxService)
        // Deleting first keeps one record per roomId, so saving the same room again replaces its
        // row.
        DatabaseManager.db.teleconferenceRecordDao.deleteBySessionId(roomId)
        DatabaseManager.db.teleconferenceRecordDao.save(record)
    }

    fun getFileName(lxServiceId: Any): String {
        // The ID must be an integer in text form; anything else throws NumberFormatException to
        // the caller.
        val serviceId = lxServiceId.toString().toInt()
        // Checks run in order and the first match wins; an ID matching none falls through to its
        // own text.
        if (serviceId == TzService.LIVE.id()) {
            return getString(R.string.快速同传)
        } else if (serviceId == 75) {
            return getString(R.string.双语同传)
        } else if (serviceId == TzService.ASR.id()) {
            return getString(R.string.语音识别)
        } else if (serviceId == TzService.ASR_OFFLINE.id()) {
            return getString(R.string.离线翻译)
        } else if (serviceId == 78) {
            return getString(R.string.免费识别)
        } else if (serviceId == 77) {
            return getString(R.string.免费翻译)
        } else
            return lxServiceId.toString()
    }

    fun srtFileReception(file: File, name: String) {
        val dataList = ArrayList<String>()
        val bufferedReader = BufferedReader(FileReader(file))
        try {
            // Session id is the name's prefix before the first underscore, so "abc_2.srt" gives
            // "abc"; a name with no underscore throws here, is caught below, and nothing is saved.
            val end = name.substring(0, name.indexOf("_", 0))
            // Old details for the session are removed before any line is read, so a later failure
            // leaves only the blocks saved before it.
            DatabaseManager.db.recordDetailDao.deleteBySessionId(end)
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                dataList.add(line!!)
            }
            // Each SRT block spans five lines: index, (unused), time range, source, target
            for (i in 0..dataList.size - 1 step 5) {
                Log.d("读取文件", "读取一行：${dataList.get(i)}")
                val recordDetail = RecordDetail()
                // Missing lines in a short final block are skipped through getOrNull, and the
                // detail is still saved with the fields it got.
                dataList.getOrNull(i + 2)?.let {
                    val index = it.indexOf("-->", 0)
                    val startTime = it.substring(0, index)
                    startTime.trim()
                    val startSimpleDateFormat = SimpleDateFormat("HH:mm:ss,SSS")
                    startSimpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    // With the format in UTC, the parsed epoch time equals the offset, so
                    // "00:01:02,500" gives 62500 ms and then 62 after integer division.
                    val startDate = startSimpleDateFormat.parse(startTime)
                    val start = startDate.time / 1000L
                    Log.d("时间", "开始时间：${start}")
                    val endTime = it.substring(index + 3)
                    endTime.trim()
                    val endSimpleDateFormat = SimpleDateFormat("HH:mm:ss,SSS")
                    endSimpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val endDate = endSimpleDateFormat.parse(endTime)
                    val end = endDate.time / 1000
                    Log.d("时间", "结束时间：${end}")
                    recordDetail.progressStart = start
                    recordDetail.progressEnd = end
                    Log.d("读取文件", "progressStart：${it}")
                }
                dataList.getOrNull(i + 3)?.let {
                    recordDetail.source = it
                    Log.d("读取文件", "source：${it}")
                }
                dataList.getOrNull(i + 4)?.let {
                    recordDetail.target = it
                    Log.d("读取文件", "target：${it}")
                }
                // This end is the session prefix from above; the time value named end exists only
                // inside the let block.
                recordDetail.sessionId = end
                DatabaseManager.db.recordDetailDao.save(recordDetail)
            }
        } catch (e: Exception) {
            Log.d("读取文件", "读取报错：${e}")
        } finally {
            try {
                bufferedReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    internal fun calculateSHA256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { fis ->
            val byteArray = ByteArray(8192)
            var bytesCount: Int
            // Chunks of up to 8192 bytes go into the digest until read returns a count of zero or
            // less.
            while (fis.read(byteArray).also { bytesCount = it } > 0) {
                digest.update(byteArray, 0, bytesCount)
            }
        }
        val hash = digest.digest()
        val sb = StringBuilder()
        for (b in hash) {
            // Each byte becomes two lowercase hex digits, so the 32-byte digest gives a
            // 64-character string.
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }


    /**
     * Each access builds the "ar" folder under the app cache and calls mkdirs, so callers get the
     * directory without creating it themselves.
     */
    internal val cacheDir: File get() {
        val cacheDir =
            File(BaiGuoTongApplication.getInstance().cacheDir, "ar")
        cacheDir.mkdirs()
        Log.d("创建文件位置", "文件存放位置：${cacheDir}")
        return cacheDir
    }
}
