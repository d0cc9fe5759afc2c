/*
 * Downloads the URL given as the first execute argument to a fixed local path on a background
 * thread, copying it in 4096-byte chunks and publishing a percentage after each chunk. The
 * listener receives progress and results on the main thread. On an IOException the exception is
 * logged and stored in the error field, which onPostExecute later passes to the listener.
 */
package com.mirevel.baiguotong.hardpiece.utils

import android.os.AsyncTask
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

class FileDownloader(private val filePath: String, private val listener: OnDownloadCompleteListener) : AsyncTask<String, Int, Boolean>() {
    private val TAG = "FileDownloader"

    override fun doInBackground(vararg params: String): Boolean {
        // Callers must pass at least one URL string; any further arguments are ignored.
        val fileUrl = params[0]
        var input: InputStream? = null
        var file: FileOutputStream? = null
        try {
            val url = URL(fileUrl)
            val connection = url.openConnection()
            connection.connect()

            // Input stream to read file
            input = connection.getInputStream()

            // Output stream to write file
            file = FileOutputStream(filePath)

            // Get file length
            val fileLength = connection.getContentLength()

            // Variables for monitoring progress
            val data = ByteArray(4096)
            var total = 0
            var count: Int

            // Loop through reading from input and writing to output
            while (true) {
                count = input.read(data)
                if (count == -1) {
                    break
                }

                // Write the data to the file
                file.write(data, 0, count)

                // For a 10,000-byte body with 4,096 bytes read, progress is 4096 * 100 / 10000 =
                // 40; the Long product keeps total * 100 from overflowing Int, and an unknown
                // length of -1 reports 0.
                total += count

                // Update progress
                val progress = if (fileLength > 0) (total * 100L / fileLength).toInt() else 0
                publishProgress(progress)
            }
            file.flush()
            file.close()
            input.close()
            return true
        } catch (e: IOException) {
            Log.e(TAG, "Error downloading file: " + e.message)
            error = e
            return false
        } finally {
            // Runs on both paths; close failures here are swallowed so they cannot change the
            // returned result.
            try { file?.close() } catch (ignored: IOException) {}
            try { input?.close() } catch (ignored: IOException) {}
        }
    }

    protected override fun onProgressUpdate(vararg values: Int?) {
        val progress = values[0] ?: 0
        Log.d(TAG, "Progress: $progress%")
        // The first argument is always 100, the percentage scale, not a byte count.
        listener.onDownloadProgress(100, progress)
    }

    override fun onPostExecute(result: Boolean) {
        listener.onDownloadComplete(result)
        // onDownloadComplete fires before the success or error callback.
        if (result) listener.onDownloadSuccess(File(filePath)) else listener.onDownloadError(error)
    }

    /**
     * Set on the background thread and read in onPostExecute after doInBackground returns.
     */
    private var error: Exception? = null

    /** Listeners take the callbacks they need: the result, or the file or error, and the percentage. */
    interface OnDownloadCompleteListener {
        fun onDownloadComplete(success: Boolean) {}
        fun onDownloadSuccess(file: File) {}
        fun onDownloadError(error: Exception?) {}
        fun onDownloadProgress(total: Int, progress: Int) {}
    }
}
