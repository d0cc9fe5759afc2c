/*
 * Hides the loading indicator, then passes the file to shareFile.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import java.io.File

fun RecordDetailActivity.shareHiddenFile(file: File) {
    vm.hideLoading()
    shareFile(file)
}
