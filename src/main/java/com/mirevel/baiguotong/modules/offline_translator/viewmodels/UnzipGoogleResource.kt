/*
 * Unpacks a downloaded google archive on the IO dispatcher and returns unzip's Boolean result.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.offline.viewmodel.unzip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

internal suspend fun zipGoogleResource(path: String, textToCode: String): Boolean {
    // A code such as "fr" is a relative path, so absolutePath resolves it against the process
    // working directory.
    val file = File(textToCode)
    return withContext(Dispatchers.IO) {
        unzip(path, file.absolutePath)
    };
}
