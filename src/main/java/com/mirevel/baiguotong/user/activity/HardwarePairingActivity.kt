/*
 * Binds a device to the account by order number. The type extra (0 by default) picks the icon and
 * what follows success. Type 0 records AR_PAIR, posts DevicePairingEvent(2) and opens
 * ARScanCodeActivity. Type 1 records PAIR_EARPHONES, posts DevicePairingEvent(1) and opens
 * HardwareSettingActivity. The button passes the order number to DeviceModel.pairingGlasses, and
 * pairingSuccess reports the outcome.
 */
package com.mirevel.baiguotong.user.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityHardwarePairingBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.home.model.DeviceModel
import com.mirevel.baiguotong.modules.home.ui.DevicePairingEvent
import com.mirevel.baiguotong.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * description:硬件配对页面
 */
class HardwarePairingActivity: BaseBindingActivity<ActivityHardwarePairingBinding>() {
    private val viewModel: DeviceModel by viewModels()
    /**
     * Read once in init and used again when the pairing result arrives.
     */
    private var type = 0
    override fun createBinding() = ActivityHardwarePairingBinding.inflate(layoutInflater)

    override fun init() {
        type = intent.getIntExtra("type", 0)
        if (type==0){
            binding.ivPairingTag.setImageResource(R.drawable.icon_ar_earphone)
        }else{
            binding.ivPairingTag.setImageResource(R.drawable.icon_earphone)
        }
        initView()
        initListener()
        initObserver()
    }

    private fun initView() {
        setTvTitle(R.string.设备绑定)
        binding.orderId.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only while the order field has text, so clearing the field
                // after success disables it again.
                binding.btnRecharge.isEnabled = !(s.isNullOrEmpty())
            }

        })
    }

    private fun initListener() {
        binding.btnRecharge.setOnClickListener {
            if (fastClick()){
                return@setOnClickListener
            }
            // Disabled before the request so a second tap cannot send it twice; it is enabled
            // again when pairingSuccess reports a non-true value.
            binding.btnRecharge.isEnabled = false
            if (binding.orderId.text.isEmpty()){
                ToastUtil.showLong(this, R.string.请输入订单号)
                return@setOnClickListener
            }
            viewModel.pairingGlasses(binding.orderId.text.toString(), type)
        }
        topBinding.ivBack.setOnClickListener {
            // Hides the soft keyboard before finishing, but only when an input is currently taking
            // text.
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputManager.isAcceptingText) { // 软件盘是否激活
                inputManager.hideSoftInputFromWindow(topBinding.ivBack.windowToken, 0)
            }
            finish()
        }
    }

    private fun initObserver() {
        // Observed with this activity as owner, so results are delivered only while it is started.
        viewModel.pairingSuccess.observe(this){
            if (it==true){
                binding.orderId.setText("")
                ToastUtil.showLong(this, R.string.设备绑定成功)
                // Any other type only clears the field and shows the toast, staying on this page.
                when (type) {
                    1 ->{
                        //记录已配对耳机
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.PAIR_EARPHONES, true)
                        EventBus.getDefault().post(DevicePairingEvent(1))
                        startActivity(Intent(this, HardwareSettingActivity::class.java))
                        finish()
                    }
                    0 ->{
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.AR_PAIR,true)
                        EventBus.getDefault().post(DevicePairingEvent(2))
                        startActivity(Intent(this, ARScanCodeActivity::class.java))
                        finish()
                    }
                }
            }else{
                binding.btnRecharge.isEnabled = true
            }
        }

    }
}
