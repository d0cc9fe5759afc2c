/*
 * Reacts to results from the activity's offline translator for one OCR result. A StateResult tags
 * every line with a fresh id and sends it to translateText. Each TextResult then copies its
 * translation onto the line with the matching id, and an ErrorResult ends the run. View changes
 * are launched on the main thread in the activity's lifecycle scope. The id and translation writes
 * run on whatever thread delivers the result.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.modules.offline.model.OcrResult
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.TextResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfflineOcrResultActivityInitTextTranslateResultClosure(private val activity: OfflineOcrResultActivity, private val ocrResult: OcrResult) :
    Function1<BaseResult, Unit> {
    override fun invoke(it: BaseResult) {
        if (it is ErrorResult) {
            // Code "1204" takes the same path as a TextResult. The popup closes after 500 ms, and
            // the view shows whatever translations the lines already hold.
            if (it.code == "1204") {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.loadingPopup.delayDismiss(500)
                    activity.binding.btnTranslate.visibility = View.GONE
                    activity.binding.btnModify.visibility = View.VISIBLE
                    activity.binding.mResultView.setOcrResult(ocrResult, 2)
                }
            } else {
                // Any other error closes the popup, brings back the translate button and shows a
                // failure toast.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.loadingPopup.smartDismiss()
                    activity.binding.btnTranslate.visibility = View.VISIBLE
                    activity.binding.btnModify.visibility = View.GONE
                    ToastUtil.showLong(
                        activity, com.mirevel.baiguotong.R.string.图片翻译失败)
                }
            }

        } else if (it is StateResult) {
            ocrResult.regions?.forEach { region ->
                region.lines?.forEach { line ->
                    activity.count++
                    line.id = System.currentTimeMillis().toString() + "_" + activity.count
                    activity.offlineText?.translateText(line.text.toString(), line.id)
                }
            }
        } else if (it is TextResult) {
            ocrResult.regions?.forEach { r ->
                r.lines?.forEach { l ->
                    if (it.id == l.id) {
                        l.translation = it.singleTarget
                    }
                }
            }
            // Runs after every TextResult, so the view is redrawn as each translation arrives.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // 延时500毫秒取消弹窗
                activity.loadingPopup.delayDismiss(500)
                activity.binding.btnTranslate.visibility = View.GONE
                activity.binding.btnModify.visibility = View.VISIBLE
                activity.binding.mResultView.setOcrResult(ocrResult, 2)
            }

        }
    }

}
