/*
 * Entry screen for promotion features that sends the user to the ambassador page, or to a
 * distributor page chosen from their application state. Tapping the distributor button asks
 * ExtendViewModel for that state, then clears the message marker. If the screen was opened with
 * isShow, it also posts a DistributorApplyEvent, and with a messageId it asks the view model to
 * update that message. The answer arrives later through agencyApplyResult, and its observer opens
 * a screen or shows a toast by status.
 */
package com.mirevel.baiguotong.modules.me.distributor

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityExtendMakeMoneyBinding
import com.mirevel.baiguotong.events.DistributorApplyEvent
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.ambassador.AmbassadorActivity
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import org.greenrobot.eventbus.EventBus

class ExtendMakeMoneyActivity : BaseBindingActivity<ActivityExtendMakeMoneyBinding>() {
    val vm: ExtendViewModel by viewModels()

    override fun createBinding(): ActivityExtendMakeMoneyBinding =
        ActivityExtendMakeMoneyBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.推广赚钱)
        // Because intent may be null, isShow is a nullable Boolean, so the checks below compare it
        // with true and a null value behaves as false.
        val isShow = intent?.getBooleanExtra("isShow", false)
        val messageId = intent?.getStringExtra("messageId")
        if (isShow == true) {
            binding.ivMessage.visibility = View.VISIBLE
        }
        binding.btvInviteGoodGift.clickNoRepeat {
        }
        binding.btvExtendAmbassador.clickNoRepeat {
            startActivity(Intent(this@ExtendMakeMoneyActivity, AmbassadorActivity::class.java))
        }
        binding.btvDistributor.clickNoRepeat {
                // This call returns nothing here; the result reaches the agencyApplyResult
                // observer set up below.
                vm.agencyApply(this@ExtendMakeMoneyActivity)

            binding.ivMessage.visibility = View.GONE
            if (isShow == true) {
                // This is posted only when the screen was opened with isShow true, which is also
                // when the marker was made visible.
                EventBus.getDefault().post(DistributorApplyEvent(null, false))
            }
            // A missing or empty messageId skips the update.
            if (!messageId.isNullOrEmpty()) {
                vm.updateMessageList(messageId)
            }
        }

        vm.agencyApplyResult.observe(this) {
            if (it == null) {
                //状态为空，到申请页面
                startActivity(Intent(this, ApplyDistributorActivity::class.java))
                return@observe
            }

            // Any status other than 0 to 3 does nothing.
            when (it.status) {
                //审核中
                0 -> {
                    ToastUtil.showLong(this, getString(R.string.审核中))
                }
                //审核通过
                1 -> {
                    startActivity(Intent(this, DistributorActivity::class.java))
                }
                //审核失败
                2 -> {
                    // For a rejected application, this passes type 1, the rejection reason under
                    // "title", and the stored name, phone, country code and WeChat number.
                    startActivity(Intent(this, ApplyDistributorActivity::class.java).also { intent ->
                        intent.putExtra("type", 1)
                        intent.putExtra("title", it.reason)
                        intent.putExtra("name", it.name)
                        intent.putExtra("phoneNumber", it.phoneNumber)
                        intent.putExtra("countryCode", it.countryCode)
                        intent.putExtra("wechatNumber", it.wechatNumber)
                    })
                }
                //已注销
                3 -> {
                    ToastUtil.showLong(this, getString(R.string.该账号已注销))
                }
            }
        }
    }
}
