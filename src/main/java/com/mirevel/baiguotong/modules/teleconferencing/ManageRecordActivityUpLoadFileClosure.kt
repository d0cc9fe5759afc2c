/*
 * Upload callback that, only on success, removes the local zip and publishes the returned server
 * path.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.utils.oss.service.UpLoadListener
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * On a successful upload, deletes the local zip and stores the server file path.
 */
class ManageRecordActivityUpLoadFileClosure internal constructor(
  private val zipFileName: String,
  private val zipFile: File,
  private val serviceFilePath: AtomicReference<String?>,
) : UpLoadListener {
  override fun upLoad(isSuccess: Boolean, fileName: String) {
    Log.d("uploadFile", "isSuccess$isSuccess;;上传历史记录$zipFileName")
    // On failure the zip stays on disk and serviceFilePath keeps its prior value.
    if (isSuccess) {
      FileConvertUntil.deleteFile(zipFile)
      val serviceUrl = fileName
      // AtomicReference lets the code that supplied it read the path after the callback, even if
      // the callback runs on another thread.
      serviceFilePath.set(serviceUrl)
    }
  }
}
