/*
 * Collects a live stream's content, platform, link and charge, asks LiveHomeModel to create the
 * stream, and moves to CaptureTranslateActivity with the returned liveBean. init registers for
 * EventBus, sets the title and fills the charge options. It then wires the observers and click
 * listeners. initOccupation must run before initListener, because both the picker and the create
 * button read listOccupation. The create button passes isCheckContent's field checks before it
 * parses the picked charge. The EventBus registration is removed in onDestroy.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.view.OptionsPickerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityFoundLiveBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.viewmodel.LiveHomeModel
import com.mirevel.baiguotong.modules.me.ambassador.PickTimeUtils
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.OnChangeLanguageEvent
import com.mirevel.baiguotong.utils.QuotaUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FoundLiveActivity : BaseBindingActivity<ActivityFoundLiveBinding>() {
    /**
     * Holds the time of the last call that start accepted, in milliseconds; start rejects any call
     * within 3000 ms of it.
     */
    private var clickTime: Long = 0
    private lateinit var listOccupation:MutableList<String>
    private lateinit var selectOccupation: OptionsPickerView<String>
    /**
     * Built lazily through an AndroidViewModelFactory with the application. create() makes the
     * model directly rather than keeping it in this activity's ViewModelStore.
     */
    private val liveModel: LiveHomeModel by lazy { ViewModelProvider.AndroidViewModelFactory(
        BaiGuoTongApplication.getInstance()).create(LiveHomeModel::class.java)
    }
    override fun createBinding(): ActivityFoundLiveBinding {
        return ActivityFoundLiveBinding.inflate(layoutInflater)
    }

    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTvTitle(R.string.创建直播)
        initOccupation()
        //创建直播的费用
        initObserver()
        initListener()
    }

    private fun initObserver(){
        liveModel.closeLiveSuccess.observe(this) {
            if (it==true){
                ToastUtil.showShort(this,R.string.关闭直播)
            }
        }
    }

    private fun initListener(){
        // The picker writes the chosen string from listOccupation into tvChargeNumber, so picking
        // index 3 shows "5".
        selectOccupation = PickTimeUtils().getPickView(this) { options1, option2, options3, v ->
            binding.tvChargeNumber.text = listOccupation[options1]
        }
        binding.tvChargeNumber.setOnClickListener {
            // The options are set again before each show, and the platform field's keyboard is
            // hidden so it does not cover the picker.
            if (!selectOccupation.isShowing) {
                selectOccupation.setPicker(listOccupation)
                SystemUtil.hideSoftKeyboard(
                    this,
                    binding.edPlatFrom
                )
                selectOccupation.show()
            }
        }

        binding.tvCreateLive.setOnClickListener {
            if (isCheckContent()){
                // The charge text is parsed as an integer and multiplied by 100, so choosing "5"
                // sends 500. Nothing is created if the text is not numeric, for
                // example before anything has been picked.
                val charge = binding.tvChargeNumber.text.toString().toIntOrNull() ?: return@setOnClickListener
                liveModel.createLive(binding.edContent.text.toString(),binding.edPlatFrom.text.toString(),binding.edLine.text.toString(),charge*100,1
                )
            }

        }

        // A non-null liveBean from the model means the live stream was created. It is passed on as
        // a Parcelable with subtype "56_SIMULTANEOUS", and finish() takes this form off the back
        // stack.
        liveModel.liveBean.observe(this){
            if (it!=null){
                startActivity(Intent(this, CaptureTranslateActivity::class.java).putExtra("liveBean", it as Parcelable).putExtra("SUBTYPE", "56_SIMULTANEOUS"))
                finish()
            }
        }
    }

    private fun start(lxService: LxService) {
        // A second call within 3000 ms, for example 1200 ms after the first, only shows a toast.
        // clickTime is updated only when a call gets past this check, even if the connection or
        // call checks below then reject it.
        if (System.currentTimeMillis() - clickTime < 3000) {
            ToastUtil.showShort(
                mContext,
                R.string.请不要频繁点击
            )
            return
        }
        clickTime = System.currentTimeMillis()
        if (!MQTTHelper.getInstance().isConnect()) {
            ToastUtil.showShort(
                mContext,
                R.string.网络异常
            )
            return
        } else if (RTCConfig.is_calling) {
            ToastUtil.showShort(
                this,
                R.string.您正在通话中不能使用该服务
            )
            return
        }
        // The wait popup is anchored under the create button. The quota callback dismisses it only
        // on code -1 (with a maintenance toast) or -2, so any other code leaves it showing here.
        getWaitPPW().showAsDropDown(binding.tvCreateLive)
        QuotaUtil.getQuotaListener(lxService, binding.tvCreateLive) { code ->
            if (code == -1L) {
                ToastUtil.showShort(this, R.string.server_maintenance)
                dismissPPW()
            } else if (code == -2L) {
                dismissPPW()
            }
        }
    }

    //检查直播内容、平台和链接是否填写
    private fun isCheckContent():Boolean{
         // Fields are checked in the order content, platform, link, and only the first empty one
         // is reported.
         if (binding.edContent.text.isNullOrEmpty()){
             ToastUtil.showShort(this,R.string.请输入直播内容)
             return false
         }else if (binding.edPlatFrom.text.isNullOrEmpty()){
             ToastUtil.showShort(this,R.string.请输入直播平台)
             return false
         }else if (binding.edLine.text.isNullOrEmpty()){
             ToastUtil.showShort(this,R.string.请输入直播平台连接)
             return false
         }else{
             return true
         }
    }

    private fun initOccupation(){
        // Charge choices are held as strings. The create button multiplies the parsed value by
        // 100, so "50" is sent as 5000 and "0" as 0.
        listOccupation = ArrayList()
        listOccupation.add("0")
        listOccupation.add("1")
        listOccupation.add("2")
        listOccupation.add("5")
        listOccupation.add("10")
        listOccupation.add("50")
    }

    companion object {
        fun startPage(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    FoundLiveActivity::class.java
                )
            )
        }
    }

    @Subscribe
    fun onCreateLive(event: OnChangeLanguageEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
