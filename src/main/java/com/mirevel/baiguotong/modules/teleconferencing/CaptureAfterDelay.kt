/*
 * Crops the screen area under imgShow to a PNG in the app's cap_img folder after a delay. On
 * success it appends the path to one record's photoPath and saves that record through the view
 * model. Afterwards the drawing is cleared and hidden, editing ends, and a recording that was
 * playing is resumed through the play button.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.util.Log
import android.view.View
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.utils.SystemUtil
import java.io.File
import kotlinx.coroutines.delay

suspend fun RecordDetailActivity.captureAfterDelay() {
    delay(800)
    val starX = binding.imgShow.left
    // The status bar height is added to the top and bottom bounds because the crop is taken from
    // the window's root view.
    val starY = binding.imgShow.top + SystemUtil.getStatusBarHeight(this)
    val endX = binding.imgShow.right
    val endY = binding.imgShow.bottom + SystemUtil.getStatusBarHeight(this)
    Log.d("图片坐标", "starX=$starX;;starY=$starY;;endX=$endX;;endY=$endY")
    var path =
        "${filesDir.absolutePath}${"/cap_img"}"
    FileConvertUntil.createFileDirectory(path)
    val file = File(path, "${sessionId}_${System.currentTimeMillis()}.png")
    val isOk = BitmapUtil.captureScreenWithCustomArea(
        file.absolutePath,
        starX,
        starY,
        endX,
        endY,
        window.decorView.rootView
    )
    if (isOk) {
        // For example, with 5 items and a last visible index of 3, the capture goes to item 3;
        // with no visible item (-1), it goes to item 4.
        lastVisibleItemPosition = managerLinearLayout.findLastVisibleItemPosition()
        val itemCount = recordDetailAdapter.itemCount
        // Attach the capture to the last visible item, or to the last item if none is visible
        clickPosition = if (lastVisibleItemPosition in 0 until itemCount) {
            lastVisibleItemPosition
        } else {
            recordDetailAdapter.itemCount - 1
        }
        val record = recordDetailAdapter.getItem(clickPosition)
        if (record.photoPath.isNullOrEmpty()) {
            record.photoPath = mutableListOf()
        }
        record.photoPath?.add(file.absolutePath)

        vm.savaCommentAndCamera(record, capture())
    }
    binding.captureEdit.clearSignature()
    binding.imgShow.visibility = View.GONE
    isEditing = false
    if (isPlaying) {
        binding.ibPlay.performClick()
        isPlaying = true
    }
}
