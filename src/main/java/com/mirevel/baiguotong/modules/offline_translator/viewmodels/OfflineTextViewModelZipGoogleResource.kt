/*
 * Unzips the archive whose path is read from the reference when called into the file's absolute
 * path, returning whether unzip succeeded.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import com.mirevel.baiguotong.modules.offline.viewmodel.unzip
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun OfflineTextViewModel.zipGoogleResource(
    zipPath: Ref.ObjectRef<String>,
    file: File
): Boolean {
    Log.d("离线文本翻译", "开始解压----")
    val result = unzip(zipPath.element, file.absolutePath)
    return result

}
