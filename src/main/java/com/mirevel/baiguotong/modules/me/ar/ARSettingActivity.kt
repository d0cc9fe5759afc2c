/*
 * Settings screen whose values are kept in MMKV under the AR_ keys. init loads the stored values
 * into the controls and then attaches listeners that write each change straight back. The recorder
 * and voice switches also post a MsgResp on the default EventBus, while the source switch only
 * saves its value. Font size is chosen in a bottom dialog and colors in a SelectColorBgDialog, and
 * each choice updates its preview control immediately.
 */
package com.mirevel.baiguotong.modules.me.ar

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityArsettingBinding
import com.mirevel.baiguotong.databinding.DialogBottomBinding
import com.mirevel.baiguotong.dialogs.SelectColorBgDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.customview.CustomBottonDialog
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.utils.SystemUtil
import org.greenrobot.eventbus.EventBus

class ARSettingActivity : BaseBindingActivity<ActivityArsettingBinding>(){
    private var dialog: CustomBottonDialog? = null
    /**
     * Both positions index colors. They are loaded in init and replaced when a color is picked, so
     * they must stay within 0..22.
     */
    var colorSourcePosition = 0 // 颜色 位置
    var colorTargetPosition = 0 // 颜色 位置

    /**
     * Same values in the same order as the adapter's getColorId list, so one stored position names
     * the same color in both.
     */
    val colors: ArrayList<Int> = arrayListOf(
        -16777216, -7023138, -5181452, -16151399,
        -65536, -16711936, -16776961,
        -256, -65281,
        -23296, -8355712, -5952982, -16181, -4724547,
        -15086931, -7551051, -6230303, -4264505, -2697801,
        -3032460, -1651028, -1266274, -761748,
    )

    override fun createBinding(): ActivityArsettingBinding {
        return ActivityArsettingBinding.inflate(layoutInflater)
    }
    override fun init() {
        setTvTitle(R.string.设置)
        // Same formula as the adapter's non-playing rows: stored step 1 (the default) gives 16,
        // plus 2 on a tablet.
        val  vSize = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_SIZE, 1)*2+14
        if (SystemUtil.isPad(this)){
            binding.tvFontSizeTag.textSize = vSize.toFloat()+2
        }else{
            binding.tvFontSizeTag.textSize = vSize.toFloat()
        }

        colorSourcePosition = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_COLOR_SOURCE, 0)
        // A stored position outside 0..22 would throw here as the screen opens.
        binding.switchFontColor.setBackgroundColor(colors[colorSourcePosition])

        colorTargetPosition = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_COLOR_TARGET, 0)
        binding.switchTargetColor.setBackgroundColor(colors[colorTargetPosition])

        // Defaults when nothing is stored: recording on, voice on, source text hidden.
        binding.switchRecorder.isChecked = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_Open, true)
        binding.switchSource.isChecked  = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_SHOW_SOURCE, false)
        binding.switchVoice.isChecked  = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_SWITCH_VOICE, true)
        // Listeners are attached only after the initial isChecked values are set, so loading the
        // stored state neither saves nor posts anything.
        binding.switchVoice.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVPreferencesUtils.putBoolean(MMKVConstant.AR_SWITCH_VOICE, isChecked)
            EventBus.getDefault().post(MsgResp(0,1089)) //  收声开关
        }
        // After saving the new state, posts 1088 when turned on and 1087 when turned off.
        binding.switchRecorder.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVPreferencesUtils.putBoolean(MMKVConstant.AR_Open, isChecked)
            // 通知眼镜端录制开关
            EventBus.getDefault().post(MsgResp(0,if (isChecked) 1088 else 1087))
        }
        // Unlike the other two switches, this one posts no event; the change is only saved.
        binding.switchSource.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVPreferencesUtils.putBoolean(MMKVConstant.AR_SHOW_SOURCE, isChecked)

        }

        binding.switchFontColor.setOnClickListener {
           showColorBg(false)
        }
        binding.switchTargetColor.setOnClickListener {
            showColorBg(true)
        }
        binding.tvFontSize.setOnClickListener {
            initFontSizeDialog()
        }
    }

    /**
     * Opens the slider at the stored step. Each step it reports is saved and applied to the
     * preview label at once, using the same size formula as init. The dialog object is built only
     * while the field is null and is shown on every call.
     */
    private fun initFontSizeDialog() {
        val fontSize  = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_SIZE, 1)
        val bindingB = DialogBottomBinding.inflate(layoutInflater)
        bindingB.fsvFontSize.setDefaultPosition(fontSize)
        bindingB.fsvFontSize.setChangeCallbackListener { _position ->
            MMKVPreferencesUtils.putInt(MMKVConstant.AR_FONT_SIZE, _position)
            val vSize = _position*2+14
            if (SystemUtil.isPad(this)){
                binding.tvFontSizeTag.textSize = vSize.toFloat()+2
            } else{
                binding.tvFontSizeTag.textSize = vSize.toFloat()
            }

        }
        if (dialog == null) {
            dialog = CustomBottonDialog(this, bindingB.root, R.style.ActionSheetDialogStyle)
        }
        dialog?.show()
    }

    /**
     * Builds a new picker on each call. Depending on isTarget, the chosen position goes to the
     * target or the source field, is saved under the matching key and colors the matching preview
     * control. A position outside colors would throw there.
     */
    private fun showColorBg(isTarget:Boolean){
        val dialog = SelectColorBgDialog.newInstance(isTarget)
        dialog.setSelectColorListener(object :SelectColorBgDialog.SelectColorListener{
            override fun selectPosition(position: Int) {
                if (isTarget){
                    colorTargetPosition = position
                    MMKVPreferencesUtils.putInt(MMKVConstant.AR_FONT_COLOR_TARGET, colorTargetPosition)
                    binding.switchTargetColor.setBackgroundColor(colors[colorTargetPosition])
                }else{
                    colorSourcePosition = position
                    MMKVPreferencesUtils.putInt(MMKVConstant.AR_FONT_COLOR_SOURCE, colorSourcePosition)
                    binding.switchFontColor.setBackgroundColor(colors[colorSourcePosition])
                }
            }
        })
        dialog.show(supportFragmentManager,"")
    }

}
