/*
 * Settings screen for clone video that stores two preferences through KVManage. One is the
 * language under cloneVideoLan, saved as "zh" or "en". The other is a boolean under
 * cloneVideoOpenText that defaults to true and is toggled by switchRecorder. The language label is
 * worked out from the stored value every time, and tapping it opens a ServerNodeDialog with the
 * current choice preselected.
 */
package com.mirevel.baiguotong.modules.clone_video

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ActivityCloneVideoSetupBinding
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.utils.AppUtil
import dagger.hilt.android.AndroidEntryPoint
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

@AndroidEntryPoint
class CloneVideoSetupActivity : Hilt_CloneVideoSetupActivity<ActivityCloneVideoSetupBinding>() {
    override fun createBinding(): ActivityCloneVideoSetupBinding =
        ActivityCloneVideoSetupBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.设置)
        // When nothing is stored, the default is "en" if AppUtil.languageType is "zh-CN" and "zh"
        // otherwise. Only "zh" shows as Chinese, and any other stored value shows as English.
        val span = getString(if (KVManage.getStr(MMKVConstant.cloneVideoLan,if(AppUtil.languageType=="zh-CN") "en" else "zh")=="zh") R.string.chinese else R.string.english)
        binding.tvMeetingName.text =span
        binding.switchRecorder.isSelected = KVManage.getBoolean(MMKVConstant.cloneVideoOpenText,true)
        binding.switchRecorder.setOnClickListener {
            // Saves the inverse of the current state, then reads it back, so the switch always
            // shows what was stored.
            KVManage.saveBaseBoolean(MMKVConstant.cloneVideoOpenText,!binding.switchRecorder.isSelected)
            binding.switchRecorder.isSelected = KVManage.getBoolean(MMKVConstant.cloneVideoOpenText,true)
        }
        binding.tvMeetingName.setOnClickListener {
            // Read again on each tap so the dialog preselects the value saved most recently.
            val span = getString(if (KVManage.getStr(MMKVConstant.cloneVideoLan,if(AppUtil.languageType=="zh-CN") "en" else "zh")=="zh") R.string.chinese else R.string.english)
            getListLan(span)
        }
    }

    private fun getListLan(def:String){
        // The list order is the contract with the listener below: position 0 maps to "zh" and any
        // other position to "en".
        val lanList = ArrayList<LanBean>()
        lanList.add(LanBean(getString(R.string.chinese)))
        lanList.add(LanBean(getString(R.string.english)))
        val dialog = ServerNodeDialog(lanList, def).apply {
            setDialogParams(false)
        }
        dialog.setServiceNodeListener(object : ServerNodeDialog.ServiceNodeListener<LanBean> {
            override fun nodeName(selectNode: LanBean, position: Int) {
               binding.tvMeetingName.text=selectNode.lan
                KVManage.saveBaseStr(MMKVConstant.cloneVideoLan,if(position==0) "zh" else "en")
            }
        })
        dialog.show(supportFragmentManager, "选择语言！")
    }

}
