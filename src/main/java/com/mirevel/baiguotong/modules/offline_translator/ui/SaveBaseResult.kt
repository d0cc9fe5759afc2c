/*
 * Displays a source text and saves it with its target through the view model, putting texts over
 * 500 characters behind a one-time confirmation dialog.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.DialogUtils

internal fun OfflineDialogueActivity.saveBaseResult(stsSource:String,stsTageText:String){
    // A 500-character text saves directly; a 501-character text goes to the dialog branch.
    if (stsSource.length > 500) {
        // Over-long results are only shown and saved after the user confirms the tip
        if (!isTipsContent) {
            isTipsContent = true
            DialogUtils.confirm(this, getString(R.string.温馨提示),
                String.format(getString(R.string.文本内容不超过), "500"),
                R.string.我知道了,
                null,
                null,
                null,
                {
                    binding.tvShowResult.setText(stsSource)
                    Log.d("离线翻译结果","sts-->stsTageText=="+stsTageText+";;stsSource==>"+stsSource+";;"+startState)

                    viewModel.saveDetails(sessionId,stsTageText,stsSource,startState,fromOfflineLanData?.code,toOfflineLanData?.code)
                    // Only the long-text path calls addPex after saving; the short path does not.
                    addPex()
                },
                null,
                null,
                null,
                true,
                null,
                null,
                false
            )
        }
    } else {
        binding.tvShowResult.setText(stsSource)
        Log.d("离线翻译结果","sts-->stsTageText=="+stsTageText+";;stsSource==>"+stsSource+";;"+startState)
        viewModel.saveDetails(sessionId,stsTageText,stsSource,startState,fromOfflineLanData?.code,toOfflineLanData?.code)
    }

}
