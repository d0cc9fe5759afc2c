/*
 * Lets the user set Chinese or English as the stored target language for speech-recognition
 * translation, then returns RESULT_OK to the caller and closes.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.app.Activity

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityAsrLanSelectBinding
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.LanCacheUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AsrLanSelectActivity : Hilt_AsrLanSelectActivity<ActivityAsrLanSelectBinding>() {

    override fun createBinding() = ActivityAsrLanSelectBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.选择语言)
        // Must be set before any tap, because both handlers read its id to build the cache key.
        mLxService = LxService.ASR_TRANSLATION
        binding.apply {
            tvChinaLan.setOnClickListener {
                fromLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueTo(getString(R.string.chinese))
                // Example: with languageType "zh" and an id of "7", the entry is saved under
                // "zh_7TO"; the English handler writes the same key, so the last tap wins.
                LanCacheUtils.getInstance().saveItemByTag(fromLanData,AppUtil.languageType + "_" + "${mLxService.id()}TO")
                setResult(Activity.RESULT_OK)
                finish()
            }

            tvEnLan.setOnClickListener {
                fromLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.english))
                LanCacheUtils.getInstance().saveItemByTag(fromLanData,AppUtil.languageType + "_" + "${mLxService.id()}TO")
                setResult(Activity.RESULT_OK)
                finish()
            }

        }
    }


}
