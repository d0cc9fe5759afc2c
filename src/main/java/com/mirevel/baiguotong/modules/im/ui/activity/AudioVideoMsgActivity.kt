/*
 * Lists the messages of one record, named by the RECORD_ID intent extra, by feeding the view
 * model's msgList LiveData into the injected adapter. The right title button asks the view model
 * to export that record under the cache directory and shares whatever file the returned LiveData
 * emits.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityAudioVideoMsgBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.adapter.AudioVideoMsgAdapter
import com.mirevel.baiguotong.modules.im.viewmodel.AudioVideoMsgViewModel
import com.mirevel.baiguotong.utils.FileUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AudioVideoMsgActivity : Hilt_AudioVideoMsgActivity<ActivityAudioVideoMsgBinding>() {

    var recordId: String? = ""

    @Inject
    lateinit var adapter: AudioVideoMsgAdapter
    val vm by viewModels<AudioVideoMsgViewModel>()

    override fun createBinding(): ActivityAudioVideoMsgBinding {
        return ActivityAudioVideoMsgBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.详情)
        recordId = intent.getStringExtra("RECORD_ID")

        binding.mRcv.adapter = adapter
        // Without the extra no query runs and the list stays empty.
        if (recordId != null) {
            vm.queryMsgById(recordId!!)
        }
        vm.msgList.observe(this) { msgList ->
            adapter.setList(msgList)
        }
        setTvRight(R.string.导出)
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        if (recordId != null) {
            // Each tap calls export again and observes the LiveData it returns, sharing every
            // emitted file.
            val file = vm.export(recordId!!, cacheDir.path)
            file.observe(this) {
                FileUtils.shareFile(it, this@AudioVideoMsgActivity)
            }
        }
    }
}
