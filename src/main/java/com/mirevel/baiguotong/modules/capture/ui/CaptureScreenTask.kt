/*
 * Saves a PNG of the screen area covered by the image view, attaches its path to the list record
 * being viewed, and saves that record through the view model. The file goes under filesDir/cap_img
 * and is named by session id and current time. Whatever the capture result, the view is reset at
 * the end.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.util.Log
import android.view.View
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.utils.SystemUtil
import java.io.File
import kotlinx.coroutines.delay

/**
 * 执行截屏保存并更新当前图片评论的附件列表。
 * 关键参数: activity 为当前识别页。
 * 返回值: suspend 协程任务。
 */
class CaptureScreenTask(private val activity: CaptureTranslateActivity) {

    /**
     * 截取图片区域保存为文件，并写入当前可见的记录项。
     */
    suspend fun run() {
        // Suspends for 800 ms before reading the bounds and capturing, without blocking the
        // thread.
        delay(800)
        val binding = activity.binding as ActivityAcrossTranslateBinding
        val startX = binding.imgShow.left // 图像的x起始坐标（左）
        val startY = binding.imgShow.top + SystemUtil.getStatusBarHeight(activity) // 图像的y起始坐标（上），包含状态栏高度
        val endX = binding.imgShow.right // x结束坐标（右）
        val endY = binding.imgShow.bottom + SystemUtil.getStatusBarHeight(activity) // y结束坐标（下），包含状态栏高度
        Log.d("图片坐标", "starX=$startX;;starY=$startY;;endX=$endX;;endY=$endY")
        //截图

        //创建存储目录
        val path = activity.filesDir.absolutePath + "/cap_img"
        FileConvertUntil.createFileDirectory(path)
        //计算文件名称
        val captureFile = File(path, "${activity.sessionId}_${System.currentTimeMillis()}.png")
        // The capture area is the image view's left/right edges and its top/bottom edges shifted
        // by the status bar height, taken from the root decor view.
        val result = BitmapUtil.captureScreenWithCustomArea(
            captureFile.absolutePath,
            startX,
            startY,
            endX,
            endY,
            activity.window.decorView.rootView
        )
        if (result) {
            //找到当前展示 数据
            var position =
                activity.managerLinearLayout.findLastCompletelyVisibleItemPosition()
            if (!activity.captureTranslateAdapter?.data.isNullOrEmpty()) {
                // LinearLayoutManager returns -1 when no item is fully visible, so the index falls
                // back to the last partly visible item.
                if (position < 0){
                    position =
                        activity.managerLinearLayout.findLastVisibleItemPosition()
                }
                // The bounds check also rejects a -1 that remains when nothing is visible.
                if (position >= 0 && position < activity.captureTranslateAdapter?.itemCount!!) {
                    // Storing the index in longClickPosition makes SetRecordDataTask write a later
                    // refresh back to this same row.
                    activity.longClickPosition = position
                    val data = activity.captureTranslateAdapter?.getItem(activity.longClickPosition)
                    //相机文件图片保存
                    if (data?.photoPath.isNullOrEmpty()) {
                        // A null or empty path list is replaced with a new list before the path is
                        // appended.
                        data?.photoPath = arrayListOf()
                    }
                    data?.photoPath!!.add(captureFile.absolutePath)

                    activity.vm.savaCommentAndCamera(data)
                }
            }
        }

        // These reset steps run even when the capture returned false or no record was updated.
        binding.imgShow.visibility = View.GONE
        binding.captureEdit.clearSignature()
        binding.ivBottomTag.visibility = View.VISIBLE
    }
}
