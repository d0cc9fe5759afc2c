package com.mirevel.baiguotong.modules.capture.ui

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.ProfileEvent
import com.mirevel.baiguotong.events.TranslateEvent
import com.mirevel.baiguotong.hotwords.data.SystemFieldListData
import com.mirevel.baiguotong.modules.capture.adapters.CaptureTranslateAdapter
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.modules.selecttexthelper.select_text_page.SelectableTextHelper
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CaptureTranslateActivity : CaptureBaseActivity<ActivityAcrossTranslateBinding>(), CaptureBottomXPopup.BottomSheetListener {

    var captureType: String? = null
    var recordID: String? = null

    private var needRecord = false
    private var needEN = false
    private var needTTS = false
    private var isCrossApp = false
    var tipsTtsLan =""
    var format: String = ""
    var fileText: String = ""

    private var captureTranslateAdapter: CaptureTranslateAdapter? = null

    /** 高精翻译切换为基础翻译 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTranslator(event: TranslateEvent){
        // Only event value 3 switches back to the basic path, and only for capture types "91" and
        // "94"; any other value or type leaves the current translator running.
        if (event.isTranslate == 3) {
            if(captureType == "91"||captureType== "94"){
                Log.d("高精转基础--->","TranslateEvent")
                // The old translator is stopped and closed before the reference is cleared, so its
                // billing session ends before startTranslate(false) builds the replacement.
                microSoftTranslation?.stop()
                microSoftTranslation?.close(MMKVConstant.MANAGEMENT_BILLING)
                microSoftTranslation = null
                startTranslate(false)
            }
        }
    }





    /** 直播设置更新通知 **/
    @Subscribe
    fun liveSettingUpdateEvent(event: LiveSettingUpdateEvent) {
        when (event.type) {
            MMKVConstant.constant_0 -> {
                //Bluetooth
                /** 蓝牙监听 **/
                if (!Condition.isPariBroadcast()) PlayAudioUtil.destroy()
                // TTS is off for capture types "56", "42", "62" and "94" and in cross-app mode;
                // otherwise it follows the Bluetooth pairing flag. This has to stay the same as
                // the rule in setPhone.
                needTTS = (captureType != "56" && captureType != "42"
                        && captureType != "62" && captureType!= "94" && !isCrossApp && Condition.isPariBluetooth())
            }
            MMKVConstant.constant_1->{
                // Resetting to an empty pair means the next comparison against currentPair never
                // matches a real language pair.
                currentPair = Pair("","")
            }
            MMKVConstant.constant_2 -> {
                // The English option only applies to capture type "31"; for any other type it
                // stays false whatever the stored setting is.
                needEN = captureType == "31" && KVManage.getBoolean(MMKVConstant.open_en, false)
            }
            MMKVConstant.constant_3 -> {
                /** 需要开启 通话录音 **/
                needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)
            }
            MMKVConstant.constant_4 -> {
                normalModel = KVManage.getBoolean(MMKVConstant.LIVE_SETT_MODEL, true)
            }
            MMKVConstant.constant_5 ->{
                // This subscriber has no MAIN thread mode, so the event may arrive on a background
                // thread; the adapter refresh is moved to the main thread here.
                lifecycleScope.launch(Dispatchers.Main) {
                    captureTranslateAdapter?.notifyDataSetChanged()
                }
            }
            MMKVConstant.constant_6 ->{

                lifecycleScope.launch(Dispatchers.Main) {
                    captureTranslateAdapter?.notifyDataSetChanged()
                }
            }
            MMKVConstant.constant_7 ->{
                lifecycleScope.launch(Dispatchers.Main) {
                    captureTranslateAdapter?.notifyDataSetChanged()
                }
            }
        }
    }



    private var normalModel =false

    @Subscribe(threadMode = ThreadMode.MAIN)//切换蓝牙
    fun onEvent(event: ProfileEvent){
        upDataIvHeadsetUi()
    }


    private var bottomXPopup:CaptureBottomXPopup?=null
    private fun showBottomDialog(isGone:Boolean = false,list:MutableList<SystemFieldListData>? = null){

        // Capture types "56", "91" and "94" never get this bottom sheet, so bottomXPopup stays
        // null for them.
        if (captureType != "56" && captureType!= "91"&& captureType!= "94") {
            bottomXPopup = CaptureBottomXPopup(
                this,
                fromLanData.name,
                if (isAsr()) "" else toLanData.name,
                false,
                false,
                this,hotVm,
                mLxService!!,
                isAsr(),
                fromLanData.code,
                if (isAsr()) "" else toLanData.code

                )
            bottomXPopup!!.setBottomSheetListener(this)

            val builder =
                XPopup.Builder(this).watchView(binding.tvTitle).hasShadowBg(false).enableDrag(false)
                    .isViewMode(true).atView(binding.tvTitle)
                    .asCustom(bottomXPopup)
            builder.show()
            binding.shadowMask.visibility = View.VISIBLE
            // The language pickers stay disabled while the sheet is showing; dismiss enables them
            // again.
            languageBinding.tvFrom.isEnabled=false
            languageBinding.tvTo.isEnabled=false

        }
    }


    override fun startTransition() {
        checkVpnResult(true)
    }

    override fun setPhone() {
        isCrossApp = false
        needTTS = (captureType != "56" && captureType != "42"
                && captureType != "62"&& captureType != "94"&&  !isCrossApp && Condition.isPariBluetooth())
    }

    override fun dismiss() {
        // The shadow mask shows that the sheet is open, so a second dismiss does nothing.
        if (binding.shadowMask.visibility == View.VISIBLE){
            binding.shadowMask.visibility = View.GONE
            languageBinding.tvFrom.isEnabled = true
            languageBinding.tvTo.isEnabled= true

        }
    }

    override fun startFromLanguage() {
        changeLanguageFrom()
    }

    override fun startToLanguage() {
        changeLanguageTo()
    }

    override fun switchLanguage() {
        exchangeLanguage()
        // This throws if the bottom sheet was never created, which is the case for capture types
        // "56", "91" and "94".
        if(bottomXPopup!!.isShow){
            bottomXPopup!!.setLanguage(
                fromLanData.name,
                toLanData.name,
                fromLanData.code,
                toLanData.code
            )
        }
    }



    override fun setCrossApp() {
        // In cross-app mode TTS is always off, whatever the Bluetooth state is.
        isCrossApp = true
        needTTS = false
    }

    private var microSoftTranslation: ITranslate? = null

    /**
     * 划词功能辅助类
     */
    private var selectableTextHelper: SelectableTextHelper? = null

    fun getSelectableTextHelper(): SelectableTextHelper? { return selectableTextHelper }
    fun setSelectableTextHelper(helper: SelectableTextHelper?) { this.selectableTextHelper = helper }


    private var currentPair: Pair<String,String>?=null

}
