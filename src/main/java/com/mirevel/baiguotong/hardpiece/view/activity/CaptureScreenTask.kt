/*
 * Waits briefly, then captures the screen area under imgShow as a PNG in the app files directory.
 * It adds the image path to the last visible record in the list and saves that record through the
 * view model. The hide, clear and show steps at the end sit outside the capture check, so they run
 * whether or not the capture succeeds. Being a suspend function, it must be called from a
 * coroutine.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import android.util.Log
import android.view.View

import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.utils.SystemUtil

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.delay

/**
 * 弹框方式的截图
 */
class CaptureScreenTask(private val activity: TwsPhoneInterpretingActivity) {
    suspend operator fun invoke(){
        //等待页面刷新完成后再截图
        delay(800)
        //获取imgShow图片左上右下
        val startX = activity.binding.imgShow.left
        // The top and bottom edges are offset by the status bar height. For example, a top of 100
        // with a 60 px bar gives startY 160.
        val startY =
            activity.binding.imgShow.top + SystemUtil.getStatusBarHeight(
                activity
            )
        // Horizontal edges take no status-bar offset, so only the vertical coordinates are
        // shifted.
        val endX = activity.binding.imgShow.right
        val endY = activity.binding.imgShow.bottom + SystemUtil.getStatusBarHeight(activity)
        Log.d("图片坐标", "starX=$startX;;starY=$startY;;endX=$endX;;endY=$endY")
        val picName = "${activity.filesDir.absolutePath}/cap_img"
        FileConvertUntil.createFileDirectory(picName)
        // The name joins the session id and the current time in milliseconds, e.g. s1_123456.png,
        // so repeated captures in one session get distinct files.
        val file = File(picName, "${activity.sessionId}_${System.currentTimeMillis()}.png")
        if (BitmapUtil.captureScreenWithCustomArea(
                file.absolutePath,
                startX, startY, endX, endY, activity.window.decorView.rootView
            )
        ) {
            //优先使用完全进入屏幕的条目
            var lastPosition = activity.managerLinearLayout.findLastCompletelyVisibleItemPosition()
            // The target row is looked up only when the adapter has data; with a null adapter or
            // an empty list, the image stays on disk but is linked to no record.
            if (activity.twsAdapter?.data.isNullOrEmpty().not()) {
                //没有完全进入屏幕则取部分进入屏幕的条目
                if (lastPosition < 0) {
                    lastPosition = activity.managerLinearLayout.findLastVisibleItemPosition()
                }
                //判断条目位置是否有效
                if (lastPosition >= 0 && lastPosition < activity.twsAdapter?.itemCount!!) {
                    // The chosen index is first stored in the activity's longClickPosition, and
                    // the row is then read back through that field.
                    activity.longClickPosition = lastPosition
                    val recordDetail = activity.twsAdapter?.getItem(activity.longClickPosition)
                    // A null or empty photo list is replaced with a new list; an existing
                    // non-empty list is appended to.
                    if (recordDetail?.photoPath?.isNotEmpty() != true) {
                        recordDetail?.photoPath = ArrayList()
                    }
                    recordDetail?.photoPath!!.add(file.absolutePath)
                    // Goes through the same view-model call that the comment save path uses.
                    activity.vm.savaCommentAndCamera(recordDetail)
                }
            }
        }
        //截图后隐藏imgShow
        activity.binding.imgShow.visibility = View.GONE
        //截图后清空涂鸦板
        activity.binding.captureEdit.clearSignature()
        //截图后显示底部标签
        activity.binding.ivBottomTag.visibility = View.VISIBLE
    }
}
