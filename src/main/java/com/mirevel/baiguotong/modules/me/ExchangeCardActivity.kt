/*
 * Screen that redeems a recharge card or voucher code typed by the user. The intent extra "type"
 * picks the title, hint and button text. The button is enabled only while the field has text, and
 * tapping it sends the code to ExchangeCardViewModel. Observers on that view model restore the
 * button, fill the list, show error prompts and turn the returned code into a popup that leads to
 * another screen. skipMyCount must run on the main thread because it shows UI.
 */
package com.mirevel.baiguotong.modules.me

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityExchangeCardBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.adapter.RechargeableCardAdapter
import com.mirevel.baiguotong.modules.me.view_modes.ExchangeCardViewModel
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 兑换充值卡/代金券

class ExchangeCardActivity : BaseBindingActivity<ActivityExchangeCardBinding>() {

    private val vm: ExchangeCardViewModel by viewModels()

    /**
     * 0 means recharge-card mode, and any other value means voucher mode. It is read once in init
     * and used only to choose the labels.
     */
    private var type = 0
    private var adapter: RechargeableCardAdapter?= null

    override fun createBinding(): ActivityExchangeCardBinding {
        return ActivityExchangeCardBinding.inflate(layoutInflater)
    }

    override fun init() {

        // If the extra is missing, the default of 0 puts the screen in recharge-card mode.
        type = intent.getIntExtra("type", 0)

        if (type == 0) {
            setTvTitle(R.string.充值卡)
            binding.edit.setHint(R.string.请输入充值卡号)
            binding.btnRecharge.setText(R.string.立即充值)
        }else {
            setTvTitle(R.string.代金券)
            binding.edit.setHint(R.string.请输入券号)
            binding.btnRecharge.setText(R.string.sure)
        }

        adapter = RechargeableCardAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter

        // 输入框监听
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入框有内容可用
                binding.btnRecharge.isEnabled = s != null && s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 兑换
        binding.btnRecharge.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            SystemUtil.hideSoftKeyboard(this, binding.edit)
            // This is separate from isEnabled, which the text watcher controls. The button stays
            // unclickable until isExchangeSuccess emits, so a second request cannot start while
            // one is loading.
            binding.btnRecharge.isClickable = false
            // The text is sent exactly as typed, without trimming.
            val code = binding.edit.text.toString()
            showLoading()
            vm.exchangeCode(code)
        }

        // 获取列表
        vm.getExchangeList()

        // 兑换结果
        vm.isExchangeSuccess.observe(this) {
            // The emitted value is ignored, so a failed exchange also hides loading and restores
            // the button.
            hideLoad()
            binding.btnRecharge.isClickable = true
        }

        // 列表
        vm.list.observe(this) {
            // A null or empty list keeps whatever the adapter already shows.
            if (!it.isNullOrEmpty()) {
                adapter?.setNewInstance(it.toMutableList())
            }
        }

        // 兑换code
        vm.exchangeCode.observe(this) {
            // A null or non-numeric value becomes 0. For example, "abc" gives 0 and the account
            // prompt, while "7" gives the purchased-plans prompt.
            val code: Int = try {
                it?.toInt() ?: 0
            } catch (e: Throwable) {
                e.printStackTrace()
                0
            }
            lifecycleScope.launch(Dispatchers.Main){
                skipMyCount(code)
            }
        }

        vm.errCode.observe(this) {
            // 兑换失败：返回错误码 code,请根据相应的异常码显示提示
            ErrorCodesUtil.getInstance().showShotErrorCode(it, this)
        }
    }

    /**
     * 查看账户 or 查看已购买套餐
     */
    fun skipMyCount(code: Int) {
        // Code 0 gives the account message, code 5 returns after a toast, and every other code
        // gives the purchased-plans message.
        val msg = when (code) {
            0 -> getString(R.string.查看账户)
            5 -> {
                // 不跳转，不弹框，只提示（兑换成功）
                ToastUtil.showLong(this, R.string.兑换成功)
                return
            }
            else -> getString(R.string.查看已购买套餐)
        }
        getTipsPPW(getString(R.string.温馨提示), msg,
            getString(R.string.取消),
            getString(R.string.去查看)){
            // Only the confirm view navigates. A click on any other view does nothing in this
            // callback.
            if (it.id == R.id.tv_sure) {
                if (code == 0) {
                    // 查看账户
                    startActivity(Intent(this, MyAccountPayActivity::class.java))
                }else {
                    // 查看已购买套餐
                    startActivity(Intent(this, PlanBalanceActivity::class.java))
                }
                // This screen closes after navigating, so back does not return to it.
                finish()
            }
        }.showAsDropDown(binding.btnRecharge)
    }
}
