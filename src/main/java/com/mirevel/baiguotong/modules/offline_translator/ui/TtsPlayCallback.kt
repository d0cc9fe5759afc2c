/*
 * Drives playback of one saved record's target text through the activity's offline tts engine. A
 * START state triggers synthesis keyed by the record id, an ErrorResult clears the clicked
 * position and shows a toast on the main thread, and a TtsResult goes to the view model with the
 * activity's ttsPath. Other results are ignored.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.TtsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TtsPlayCallback(
    private val recordDetail: RecordDetail,
    private val activity: OfflineDialogueActivity
) : (BaseResult) -> Unit {
    override fun invoke(it: BaseResult) {
        if (it is StateResult) {
            if (it.state == TranslateState.START) {
                // A null target skips synthesis silently, and a null ttsOffline makes the call a
                // no-op.
                val translateText = recordDetail.target;

                translateText?.let {
                    val recordDetail1 = recordDetail
                    val activity1 = activity
                    Log.d(
                        "playAudio",
                        "初始化-->${recordDetail1.id};;target=${translateText}"
                    )
                    activity1.ttsOffline?.translateTts(
                        recordDetail1.id.toString(),
                        translateText

                    )
                }
            }
        } else if (it is ErrorResult) {
            // Dispatching to Main puts the field change and the toast on the UI thread, whatever
            // thread delivered the error.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.isClickPosition = -1;
                ToastUtil.showLong(activity, R.string.播报失败)

            }

        } else if (it is TtsResult) {
            activity.viewModel.processTtsResult(activity.ttsPath, it)
        }
    }
}
