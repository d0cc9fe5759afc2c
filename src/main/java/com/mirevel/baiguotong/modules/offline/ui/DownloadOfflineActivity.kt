package com.mirevel.baiguotong.modules.offline.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.events.EventRetry
import com.mirevel.baiguotong.modules.offline.viewmodel.BaseOfflineVM
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloadOfflineViewModel
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class DownloadOfflineActivity : Hilt_DownloadOfflineActivity() {

    val vm by viewModels<DownloadOfflineViewModel>()

    /**
     * The base activity drives its shared offline UI through this view model.
     */
    override fun initVM(): BaseOfflineVM = vm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(getString(R.string.下载离线包)) {
            DownloadOffline(vm)
            ShowUnzip(vm)
        }
        vm.downSuccess.observe(this) {
            // Compared with true because the observed value may be null.
            if (it == true) {
                ToastUtil.showLong(this, R.string.下载完成)
            }
        }
        vm.getModels()
        vm.getABI(filesDir.path)
        EventBus.getDefault().post(EventRetry(1))
    }

    override fun onPause() {
        super.onPause()
        // Pausing on every onPause stops downloads whenever the screen is left, including rotation
        // or another activity opening on top.
        vm.pauseModel()
    }
}
