/*
 * Keeps a settable Context and two helpers. One counts CPU cores from the sysfs entries named
 * "cpu" followed by digits, falling back to 1. The other splits long text into 4000-character
 * logcat lines.
 */
package velmevel.offline.translate

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileFilter
import kotlin.math.min

object Util {
    var context: Context? = null
    private val CPU_FILTER =
        FileFilter { pathname ->
            val path: String = pathname.name
            // 只接受 "cpu" 后全为数字的条目
            if (path.startsWith("cpu")) {
                // Accepts names such as "cpu0" or "cpu12", and rejects "cpufreq" at its first
                // non-digit.
                for (i in 3 until path.length) {
                    if (path[i] < '0' || path[i] > '9') {
                        return@FileFilter false
                    }
                }
                return@FileFilter true
            }
            false
        }

    fun getNumberOfCPUCores(): Int {
        var cores: Int
        cores = try {
            // If the directory cannot be listed, the call throws and the count falls back to 1. An
            // empty listing is raised to 1 below.
            File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).size
        } catch (e: Exception) {
            1
        }
        if (cores == 0) {
            cores = 1
        }
        return cores
    }

    fun logLong(tag: String, message: String) {
        val chunkSize = 4000 // 每段输出的最大字符数
        val messageLength = message.length
        var i = 0
        // Example: 9000 characters give chunks 0–4000, 4000–8000 and 8000–9000.
        while (i <= messageLength / chunkSize) {
            val startIndex = i * chunkSize
            val endIndex = min((i + 1) * chunkSize, messageLength)
            val chunk = message.substring(startIndex, endIndex)
            Log.d(tag, chunk)
            i++
        }
    }
}
