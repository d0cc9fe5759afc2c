/*
 * Captures this app's logcat output into size-limited local files, zips them and uploads the zips
 * through OssManage. The thread's run() reads a logcat process line by line and appends filtered
 * lines to the file named by currentLogFile. A Timer started from the constructor rotates that
 * file once it reaches MAX_FILE_SIZE and, when the stored token flag is set, starts at most one
 * upload per tick. fileToUploadQueue links the two sides: rotation and the startup scan add zips,
 * startScope removes them one at a time, and isUpLoadFile holds back a second upload until the
 * current one reports back.
 */
package com.mirevel.baiguotong.modules.capture.utlis

import android.util.Log
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.offline.ui.TAG
import com.mirevel.baiguotong.utils.oss.OssManage
import com.mirevel.baiguotong.utils.oss.service.UpLoadListener
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

//日志存储在本地
class LogRecorder(private val logLevel: Int = Log.INFO) : Thread() {

    /**
     * The timer thread replaces this path on rotation while the reader thread reads it. It is only
     * a name until run() creates the file when it reads a line.
     */
    @Volatile
    private var currentLogFile: String
    private var cmdSr = ""
    /**
     * Holds zip files waiting for upload. The constructor scan and checkLogFileSize fill it,
     * startScope drains it, and it is refilled whenever an upload cannot start or fails.
     */
    private val fileToUploadQueue = ConcurrentLinkedQueue<File>()
    private var mPId = android.os.Process.myPid()
    /**
     * Set when startScope takes a file and cleared only when that upload finishes or cannot start,
     * so at most one upload runs at a time.
     */
    @Volatile
    private var isUpLoadFile: Boolean = false

    init {
        // Logcat command run by run(), narrowed to lines carrying this process's id in
        // parentheses.
        cmdSr = "logcat *:e *:d | grep \"($mPId)\""
        // 初始化日志目录
        val myLogDir = File(getLogDirectoryPath())
        if(!myLogDir.exists()){
            myLogDir.mkdir()
        }
        // Leftovers from an earlier run are picked up here. Non-empty .log files are zipped and
        // their originals deleted, non-empty .zip files are queued as they are, and empty files
        // are left on disk.
        if (myLogDir.isDirectory){
            // 获取所有的日志文件，然后加入到队列中，重启app继续上传

            val mutableListOf = myLogDir.list()
            if (!mutableListOf.isNullOrEmpty()){
                val listFiles = myLogDir.listFiles()
                listFiles?.forEach { file:File->
                    Log.d("uploadFile","初始化的时候遍历文件--"+file.name)
                    if (FileConvertUntil.isExistsFile(file) && file.length()>0 ){
                        if (file.name.endsWith(".log")){
                            //首先压缩日志文件，然后加入到队列中
                            try {
                                val compressLogFile = compressLogFile(file)
                                Log.d("uploadFile","开始压缩文件==>"+compressLogFile.absolutePath)
                                // An empty or missing zip means compression failed, so the .log is
                                // kept and the next start tries again.
                                if (FileConvertUntil.isExistsFile(compressLogFile) && compressLogFile.length()>0 ){
                                    FileConvertUntil.deleteFile(file)
                                    fileToUploadQueue.offer(compressLogFile) // 将需要上传的日志文件加入队列
                                }else{
                                    FileConvertUntil.deleteFile(compressLogFile)
                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }else{
                            if (file.name.endsWith(".zip")){
                                fileToUploadQueue.offer(file) // 将需要上传的日志文件加入队列
                            }

                        }
                    }

                }
            }
        }
        // 创建初始日志文件
        currentLogFile = generateNewLogFileName()
        startLogUploadTask() // 启动日志上传任务
    }

    companion object {
        const val LOG_DIRECTORY = "MyAppLogs" // 日志目录名称
        /**
         * Used both as the delay before the first tick and as the period between ticks.
         */
        const val UPLOAD_INTERVAL = 30000L // 30秒间隔上传日志
        /**
         * 1 * 1024 * 1024 = 1048576 bytes, compared with >= in checkLogFileSize.
         */
        const val MAX_FILE_SIZE = 1 * 1024 * 1024 // 日志文件最大大小 1MB
        const val DATE_FORMAT = "yyyyMMdd_HH_mm_ss" // 日志文件名称日期格式
    }

    // 获取日志目录的路径
    private fun getLogDirectoryPath(): String {
        return BaiGuoTongApplication.getInstance().filesDir.toString() + "/" + LOG_DIRECTORY
    }
    // 生成新的日志文件名
    private fun generateNewLogFileName(): String {

        val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        val currentTimestamp = dateFormat.format(Date())
        // Yields filesDir/MyAppLogs/timestamp.log. The constructor scan and compressLogFile both
        // rely on the .log suffix.
        return "${getLogDirectoryPath()}/${currentTimestamp}.log"
    }
    // 写入日志内容到文件
    @Synchronized
    private fun writeLogToFile(logMessage :String) {
        // The path is read inside this synchronized method, and rotation changes it under the same
        // lock. So a line is never appended to a file after that file has been handed to
        // compression.
        val newFile = File(currentLogFile)
        kotlin.runCatching {
            if (FileConvertUntil.isExistsFile(newFile)){
                // Opened in append mode and closed for every line, so each line is on disk when
                // this returns.
                val writer = BufferedWriter(FileWriter(newFile, true))
                writer.write(logMessage)
                writer.newLine()
                writer.flush()
                writer.close()
            }
        }.onFailure {
            it.printStackTrace()
            Log.e("LogRecorder", "Failed to write log to file-->${it.message}")
        }
    }
    // 开启日志上传任务
    private fun startLogUploadTask() {
        try {
            // The timer thread runs rotation and uploads while run() writes on its own thread;
            // currentLogFile is switched under the lock that writeLogToFile holds.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // Rotation runs on every tick; uploads run only when the stored token flag is
                    // true.
                    checkLogFileSize()

                    if (MMKVPreferencesUtils.getBoolean(MMKVConstant.OSS_ISVALID_TOKEN,false)){
                        Log.d("uploadFile","启动任务")
                        startScope()
                    }
                }
            }, UPLOAD_INTERVAL, UPLOAD_INTERVAL)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    @Synchronized
    fun startScope() {
        // The queue and flag are checked under the lock, so two callers cannot both start an
        // upload.
        if (!fileToUploadQueue.isEmpty() && !isUpLoadFile) {
            isUpLoadFile = true
            val pool = fileToUploadQueue.poll()
            if (pool!=null){
                if (OssManage.isValidToken()){
                    uploadLogFile(pool)
                }else{
                    // The file goes to the tail of the queue and the flag is cleared, so a later
                    // tick retries it.
                    fileToUploadQueue.offer(pool)
                    isUpLoadFile = false
                }
            }

        }
    }
    // 上传日志文件
    private fun uploadLogFile(file: File) {
        // Each exit clears isUpLoadFile: the early failure paths and the catch clear it here, and
        // a started upload clears it in the callback.
        try {
            if (FileConvertUntil.isExistsFile(file) && file.length()>0 ){
                val ossClient = OssManage.initOss()
                if (ossClient == null) {
                    fileToUploadQueue.offer(file)
                    isUpLoadFile = false
                    return
                }
                ossClient.asyncUploadLogFile(file,object :UpLoadListener{
                    override fun upLoad(isSuccess: Boolean, fileName: String?) {
                        try {
                            // Success deletes the local zip; failure re-queues it for a later
                            // tick.
                            if (isSuccess){
                                FileConvertUntil.deleteFile(file)
                            }else{
                                fileToUploadQueue.offer(file)
                            }
                        }catch (e : Exception){
                            e.printStackTrace()
                        }
                        isUpLoadFile = false
                    }
                })
            }else{
                // 文件不存在或为空时删除本地文件
                FileConvertUntil.deleteFile(file)
                isUpLoadFile = false
            }
        }catch (e : Exception){
            isUpLoadFile = false
            e.printStackTrace()
        }
    }

    // 压缩日志文件为ZIP格式
    private fun compressLogFile(file: File): File {
        // Every ".log" in the name is replaced, so a.log becomes a.zip in the log directory.
        val fileNameWithoutExtension = file.name.replace(".log", "")
        val zipFileName = "${getLogDirectoryPath()}/$fileNameWithoutExtension.zip"
        val zipFile = File(zipFileName)
        val fos = FileOutputStream(zipFile)
        val zos = ZipOutputStream(BufferedOutputStream(fos))
        var fis: FileInputStream? = null
        try {
            zos.putNextEntry(ZipEntry(file.name))
            fis = FileInputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of file, which ends the loop.
            while ((fis.read(buffer).also { length = it }) > 0) {
                zos.write(buffer, 0, length)
            }
            zos.flush()
            zos.closeEntry()
            zos.close()
            fos.flush()
            fis.close()
            fos.close()
        }catch (e : Exception){
            e.printStackTrace()
            runCatching { fis?.close() }
            runCatching { zos.close() }
            runCatching { fos.close() }
            zipFile.delete()
        }
        return zipFile
    }
    // 检查日志文件的大小，超过最大大小时换新文件，并将旧文件压缩后加入上传队列
    private fun checkLogFileSize() {
        try {
            val newFile = File(currentLogFile)
            Log.d(TAG,"日志文件大小--------->${newFile.length()}")
            // Checked only once per tick, so the file can grow past 1048576 bytes by whatever
            // arrives within 30 seconds. A file of exactly 1048576 bytes is rotated.
            if (FileConvertUntil.isExistsFile(newFile) && newFile.length() >= MAX_FILE_SIZE) {
                // The path switches first so the reader thread stops appending to the old file
                // before it is compressed.
                synchronized(this) { currentLogFile = generateNewLogFileName() } // 生成新的日志文件名
                val zipLogFile = compressLogFile(newFile)
                if (FileConvertUntil.isExistsFile(zipLogFile) && zipLogFile.length()>0){
                    FileConvertUntil.deleteFile(newFile)
                    fileToUploadQueue.offer(zipLogFile) // 将需要上传的日志文件加入队列
                }else{
                    // Compression failed. The old .log stays on disk, and the constructor scan
                    // zips it on the next start.
                    FileConvertUntil.deleteFile(zipLogFile)
                }


            }
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    override fun run() {
        super.run()
        try {
            while (true){
                // The catch below sets this flag. A clean end of the logcat stream instead falls
                // through, and the loop starts a new logcat process.
                if (isInterrupted) return
                try {
                    var logcatProcess: Process? = null
                    var reader: BufferedReader? = null
                    var line = ""
                    try {
                        logcatProcess = Runtime.getRuntime().exec(cmdSr)
                        reader = BufferedReader(InputStreamReader(logcatProcess.inputStream))
                        while (reader.readLine()?.also { line = it } != null) {
                            // After startup or rotation the current file does not exist yet, so
                            // the else branch creates it.
                            if (checkFileExists()) {
                                // Lines containing any of these substrings are dropped.
                                if (!line.contains("native") &&
                                    !line.contains("FirebaseInstanceId") &&
                                    !line.contains("AdaptiveSlideParameterUtil") &&
                                    !line.contains("OpenGLRenderer") &&
                                    !line.contains("NetworkKit_") &&
                                    !line.contains("FirebaseMessaging") &&
                                    !line.contains("Glide") ) {
                                    writeLogToFile(line)
                                }

                            } else {
                                try {
                                    if (!checkFileExists()){
                                        if (currentLogFile.isNotEmpty())File(currentLogFile).createNewFile()
                                    }
                                }catch (e : java.lang.Exception){
                                    e.printStackTrace()
                                }

                            }

                        }
                        reader.close()
                        logcatProcess.inputStream.close()
                    }catch (e:Exception){
                        e.printStackTrace()
                        // Marks the thread interrupted so the check at the top of the loop returns
                        // and recording stops.
                        interrupt()
                    } finally {
                        runCatching { reader?.close() }
                        logcatProcess?.destroy()
                    }

                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun checkFileExists() : Boolean {
        if (currentLogFile.isEmpty())return false
        try {
            val newFile = File(currentLogFile)
            return FileConvertUntil.isExistsFile(newFile)
        }catch (e : java.lang.Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Takes the level character at index 19 and rejects lines whose index 21 is n or N. With the
     * default Log.INFO, a W line passes (5 >= 4) and a D line fails (3 < 4). A line too short to
     * index returns true.
     */
    private fun isLogLevelValid(log: String): Boolean {
        try {
            val logLevelChar = log.get(19)
            val logLevelChar2 = log.get(21)

            if (logLevelChar2.toString() == "n" || logLevelChar2.toString() == "N"){
                Log.d("当前数据", "AAA")
                return false
            }
            Log.d("当前数据", "logLevelChar=="+logLevelChar)
            val logLevel = when (logLevelChar) {
                'V' -> Log.VERBOSE
                'D' -> Log.DEBUG
                'I' -> Log.INFO
                'W' -> Log.WARN
                'E' -> Log.ERROR
                'A' -> Log.ASSERT
                else -> return false
            }
            return logLevel >= this.logLevel
        }catch (e:Exception){
            Log.d("上传日志级别","e=="+log)
            e.printStackTrace()
            return  true
        }
    }

}
