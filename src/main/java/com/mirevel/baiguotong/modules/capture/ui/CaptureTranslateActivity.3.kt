package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.adapter.SettingsAdapter
import com.mirevel.baiguotong.modules.capture.adapters.CaptureTranslateAdapter
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CaptureTranslateActivity :
    Hilt_CaptureTranslateActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {

    var isDragRecyclerView = false

    private var subtype: String? = null
    var captureType: String? = null
    var hasCaptured: Boolean = false
    private var settingsAdapter: SettingsAdapter? = null

    private var totalTime: Long = 0
    private var quotaTime: Long = 0

    var currentMergeRecord: TeleconferenceRecord? = null
    var captureTranslateAdapter: CaptureTranslateAdapter? = null
    var longClickPosition: Int = 0

    private fun observer() {
        vm.upDataRecordDetail.observe(this) {
            if (it != null) {
                val itemPosition = captureTranslateAdapter?.getItemPosition(it)
                if (itemPosition != null) {
                    captureTranslateAdapter?.let { adapter ->
                        adapter.notifyItemChanged(itemPosition)
                        // The list is kept at the bottom only while the user is not dragging it or
                        // editing, so their scroll position and edit stay in place.
                        if (!isDragRecyclerView && !isEditing) {
                            moveBottom()
                        }
                    }
                }
            }
        }

        vm.bottomRecordDetail.observe(this) {
            if (!it.isNullOrEmpty()) {
                captureTranslateAdapter?.setDiffNewData(it){
                    moveBottom()
                }
            }
        }

        vm.mergeRecordDetail.observe(
            this
        ) {
            if (!it.isNullOrEmpty()) {
                captureTranslateAdapter?.setNewInstance(it)
                dataBottoming()
            }
        }
        vm.settBean.observe(this) {
            if (!it.isNullOrEmpty()) {
                settingsAdapter = SettingsAdapter(it)
            }
        }

        vm.listRecordDetail.observe(this) {
            if (!it.isNullOrEmpty()) {
                captureTranslateAdapter?.let { adapter ->
                    adapter.setDiffNewData(it) {
                        if (!isDragRecyclerView && !isEditing) {
                            moveBottom()
                        }

                        // While editing, the edit fields are refilled from the last row after each
                        // list update.
                        if (isEditing && adapter.itemCount > 0) {
                            val recordDetail = adapter.data[adapter.itemCount - 1]
                            binding.translateSource.setText(recordDetail.source)
                            binding.translateTag.setText(recordDetail.target)
                        }

                        // A merged record already marked as uploaded is marked again as waiting to
                        // sync, both in memory and through the view model, because its details
                        // changed.
                        currentMergeRecord?.let {
                            if (it.recordType == getString(R.string.已上传)) {
                                it.recordType = getString(R.string.待同步)
                                vm.upDataRecordTypeById(it.id, getString(R.string.待同步))
                            }
                        }
                    }
                }


            }
        }

        // An empty context id means translation cannot start, so the screen closes. A non-empty id
        // is stored before autoStart runs.
        vm.mServiceContextId.observe(this) {
            if (!it.isNullOrEmpty()) {
                serviceContextId = it
                autoStart()
            } else {
                ToastUtil.showShort(this, R.string.网络连接出错)
                finish()
            }

        }


        // This observer uses observeForever, so it stays registered after the activity is
        // destroyed and is not tied to its lifecycle.
        vm.quota.observeForever {
            // Quota arrives in minutes and is kept in milliseconds, so 5 gives 300000. A value of
            // -1 means the network request failed, and 0 or less means no balance is left.
            totalTime = it * 60 * 1000
            if (it < 1) {
                if (it == -1L) {
                    ToastUtil.showLong(this, R.string.网络连接出错)
                    stopTranslate()
                } else {
                    handleInsufficientBalance()
                }
            } else {
                Log.d("TranslateAPI", "it==$it")
                if (hasCaptured) {
                    Log.d("悬浮窗", "开始计费 hasCaptured")
                    val decrement = 59000
                    // Billing only goes on when more than 59 seconds of quota is left beyond the
                    // time already used. For example, 120000 total minus 70000 used leaves 50000,
                    // which fails the check and leads to the insufficient-balance path.
                    if (totalTime - quotaTime > decrement) {
                        startQuotaDownTimer()
                    } else {
                        handleInsufficientBalance()
                    }
                }
            }
        }

        vm.errorQuota.observe(this) {
            if (it.first == "-1") {
                ToastUtil.showLong(this, getString(R.string.网络异常))
            } else {
                ErrorCodesUtil.getInstance().showErrorMsgCode(it.first, it.second, this)
            }
        }
        vm.isDuration().observe(this) {
            // The tip is shown only for a positive free allowance on the first entry. A null list
            // means the request failed.
            if (!it.isNullOrEmpty() && it[0].freeConsume > 0) showTextTips(TipsType.TRIAL_DURATION, it[0].freeConsume)
            if (it == null) ToastUtil.showLong(this, R.string.网络异常)
        }


        vm.isNodeApply.observe(this) {
            if (it == true) {
                openTranslate()
            } else {

                showTextTips(TipsType.NODE_SERVER_TIPS)
            }
        }

        vm.isExitLive.observe(this) {
            if (it == true) {
                // captureType is set to "0" before finishing the activity.
                captureType = "0"
                finish()
            }
        }


        // These requests are sent only after every observer above has been registered, so their
        // results are delivered to those observers.
        vm.getSettings(this, captureType)
        // The three interpreting services get a basic context id. All other services get a service
        // context id, and a non-"SIMULTANEOUS" subtype is passed as true.
        when (mLxService) {
            LxService.MUTUAL_TRANSLATION, LxService.LIVE_SIMULTANEOUS_INTERPRETING, LxService.AUDIO_AND_VIDEO_SIMULTANEOUS_INTERPRETING -> {
                vm.getBasicContextId(mLxService)
            }

            else -> {
                vm.getServiceContextId(subtype != "SIMULTANEOUS", mLxService)
            }
        }


        vm.upDataSuccess.observe(this) {
            try {
                isEditing = false
                // The item at the last long-pressed position is read when the update succeeds, so
                // longClickPosition must still point at the edited row.
                val recordDetail = captureTranslateAdapter?.getItem(longClickPosition)
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = CaptureTranslateActivityObserverClosure12x1x1(recordDetail, this@CaptureTranslateActivity)
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        vm.exportFileResult.observe(this) {
            // Sharing needs an existing regular file. A null result, a missing path or a directory
            // shows the "file does not exist" message.
            if (it == null || !it.exists() || !it.isFile) {
                // 分享文件不存在
                ToastUtil.showLong(this, R.string.分享文件不存在)
            } else {
                shareFile(it)
            }
        }

        // 获取系统字段列表 并显示bottomSheet
        hotVm.systemFieldList.observe(this) {
            if (!it.isNullOrEmpty()) {
                showBottomDialog(list = it)
            }
        }

        // 获取热词列表后 更新
        vm.hotList.observe(this) {
            lifecycleScope.launch(block = CaptureTranslateActivityObserverClosure15x1(it))
        }
    }


    fun handleInsufficientBalance() {
        // For capture type "56", insufficient balance is handled by finishBalance alone, without
        // stopping translation or showing the recharge dialog.
        if (captureType == "56") {
            finishBalance()
            return
        }
        stopTranslate()
        // The dialog cannot be dismissed. The user must either open the recharge screen or cancel,
        // and cancelling closes this screen.
        DialogUtils.confirm(this,
            getString(R.string.温馨提示),
            getString(R.string.余额不足请先充值),
            R.string.充值,
            R.string.取消,
            onOkClick = {
                // 充值回调
                startActivity(Intent(this, MyAccountPayActivity::class.java))
            },
            onCancelClick = {
                finish()
            },
            cancelable = false)
    }

}
