/*
 * Shows the offline-translation menu: a list of seven feature entries with icons, each opening its
 * own screen when tapped. The injected adapter receives the list built by getListOfflineMenuBean,
 * and the click handler in init picks a destination by the tapped position, so both must keep the
 * same order. Only the camera entry checks a permission first, with a confirm dialog and a stored
 * flag deciding between a runtime request and the settings page.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.content.Intent
import androidx.annotation.DrawableRes
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.ActivityOfflineMenuPageBinding
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineMenuAdapter
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineMenuBean
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.voskoffline.OfflineVoskActivity
import common.velmevel.translate.base.TzService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OfflineMenuPageActivity : Hilt_OfflineMenuPageActivity<ActivityOfflineMenuPageBinding>() {
    override fun createBinding(): ActivityOfflineMenuPageBinding {
        return ActivityOfflineMenuPageBinding.inflate(layoutInflater)
    }

    /**
     * Supplied by Hilt through the AndroidEntryPoint injection and bound to the RecyclerView in
     * init.
     */
    @Inject
    lateinit var adapter: OfflineMenuAdapter

    override fun init() {
        setTvTitle(R.string.离线翻译)
        binding.rcv.adapter = adapter
        adapter.setList(getListOfflineMenuBean())
        // The position i is compared with MMKVConstant.constant_0 to constant_6 in the same order
        // the entries are added in getListOfflineMenuBean. Reordering either side sends taps to
        // the wrong screen.
        adapter.setOnItemClickListener { _, _, i ->
            if (i == MMKVConstant.constant_0) {//离线同传
                OfflineTranscribeActivity.startPage(this, false)
            } else if (i == MMKVConstant.constant_1) {//离线语音识别
                OfflineVoskActivity.startPage(this, true)
            } else if (i == MMKVConstant.constant_2) {//离线对话
                OfflineDialogueActivity.startPage(this)
            } else if (i == MMKVConstant.constant_3) {//离线拍照
                // Without camera permission, a confirm dialog anchored to the list explains the
                // need first. With permission, the OCR screen opens directly.
                if (!PermissionUtils.checkSingCamera(this)) {
                    val string = getString(R.string.相机权限)
                    // Fills the R.string.相机权限 template with the R.string.拍照 text to build the
                    // dialog message.
                    val contents = String.format(
                        string,
                        getString(R.string.拍照)
                    )
                    XPopup.Builder(this).atView(binding.rcv)
                        .watchView(binding.rcv)
                        .asConfirm(getString(R.string.申请权限标题提示), contents, getString(R.string.不允许), getString(R.string.去开启),
                            {
                                // 申请权限
                                if (!MMKVPreferencesUtils.getBoolean("homeOcrPex", false)) {
                                    MMKVPreferencesUtils.putBoolean("homeOcrPex", true)
                                    PermissionUtils.requestSingCamera(this, object : PermissionListener {
                                        override fun permissionResult(isSuccess: Boolean) {
                                            if (isSuccess) {
                                                OfflineOcrActivity.startPage(this@OfflineMenuPageActivity)
                                            } else {
                                                // A denied request shows a toast and opens nothing.
                                                ToastUtil.showLong(this@OfflineMenuPageActivity, R.string.拒绝权限统一提示)
                                            }
                                        }
                                    })
                                } else {
                                    PermissionUtil.getInstance().jumpPermissionPage(this)
                                }
                            }, {}, false
                        ).show()
                } else {
                    OfflineOcrActivity.startPage(this)
                }
            } else if (i == MMKVConstant.constant_4) {//离线文本翻译
                OfflineTextActivity.startPage(this)
            } else if (i == MMKVConstant.constant_5) {//离线会议记录  页面跳到在线会议记录
                startActivity(
                    Intent(this, TeleconferenceRecordActivity::class.java).putExtra(
                        "LX_SERVICE_NAME",
                        "OFFLINE"
                    )
                )
            } else if (i == MMKVConstant.constant_6) {//离线翻译包
                // Opens the download screen with TzService.NONE as its argument.
                OfflineDownActivity.startPage(this, TzService.NONE)
            }
        }
    }

    /**
     * Builds a new list of seven entries on each call. The insertion order defines each entry's
     * tap position, for example the camera entry is fourth and pairs with constant_3.
     */
    private fun getListOfflineMenuBean(): MutableList<OfflineMenuBean> {
        val mList: MutableList<OfflineMenuBean> = ArrayList()
        var name = getString(R.string.离线同传)
        // name and iconSrc are reused for each entry. Only the current values are copied into each
        // new OfflineMenuBean.
        @DrawableRes var iconSrc = R.drawable.icon_offline_transcribe_tag
        mList.add(OfflineMenuBean(name, iconSrc))

        name = getString(R.string.离线语音识别)
        iconSrc = R.drawable.icon_offline_asr_tag
        mList.add(OfflineMenuBean(name, iconSrc))

        name = getString(R.string.离线对话)
        iconSrc = R.drawable.icon_offline_dialauge_tag
        mList.add(OfflineMenuBean(name, iconSrc))

        name = getString(R.string.离线拍照)
        iconSrc = R.drawable.icon_offline_camera_tag
        mList.add(OfflineMenuBean(name, iconSrc))

        name = getString(R.string.离线文本翻译)
        iconSrc = R.drawable.icon_offline_text_tag
        mList.add(OfflineMenuBean(name, iconSrc))

        name = getString(R.string.历史记录)
        iconSrc = R.drawable.icon_offline_history_tag
        mList.add(OfflineMenuBean(name, iconSrc))

        name = getString(R.string.离线翻译包)
        iconSrc = R.drawable.icon_offline_down
        mList.add(OfflineMenuBean(name, iconSrc))
        return mList
    }


}
