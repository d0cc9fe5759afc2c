/*
 * Collects a name, a phone number with its country code and an optional WeChat ID for a
 * distributor application, checks them, and passes them to ExtendViewModel.agencySignUp. The
 * result comes back through the view model's agencySignUpResult LiveData, which replaces the form
 * with a status message. Launch extras decide whether the screen opens as a blank form or as a
 * rejected application showing the reason, with the fields prefilled. The country code is picked
 * in CountryActivity and arrives here as a CountryResultEvent over EventBus, so the activity
 * registers in init and unregisters in onDestroy.
 */
package com.mirevel.baiguotong.modules.me.distributor

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityApplyDistributorBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ApplyDistributorActivity : BaseBindingActivity<ActivityApplyDistributorBinding>() {
    val vm: ExtendViewModel by viewModels()
    /**
     * Read from the "type" extra. Only 1 changes behaviour, giving the rejected-review layout; any
     * other value, including the default 0, shows the plain form.
     */
    var type: Int = 0
    /**
     * Empty when the extra is missing, and passed unchanged to agencySignUp.
     */
    var teamId: String = ""
    /**
     * Shown after the failure text; a null or empty reason adds no colon suffix.
     */
    var reason: String? = null
    /**
     * These four values are used only to prefill the form when type is 1.
     */
    var name: String? = null
    var phoneNumber: String? = null
    var countryCode: String? = null
    var wechatNumber: String? = null

    override fun createBinding(): ActivityApplyDistributorBinding =
        ActivityApplyDistributorBinding.inflate(layoutInflater)

    override fun init() {
        // The check makes sure this instance never calls register a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTvTitle(R.string.申请成为分销商)
        setIvRight(R.drawable.icon_query)
        // The default shown is the code last saved by onCountryResultEvent, or "1" if none was
        // saved.
        binding.tvCountryCode.text = sharePre.getString("countryCode", "1")
        reason = intent.getStringExtra("title")
        teamId = intent.getStringExtra("TEAM_ID") ?: ""
        type = intent.getIntExtra("type", 0)
        name = intent.getStringExtra("name")
        phoneNumber = intent.getStringExtra("phoneNumber")
        countryCode = intent.getStringExtra("countryCode")
        wechatNumber = intent.getStringExtra("wechatNumber")

        binding.editWechat.hint = getString(R.string.请填写微信号) + "(" + getString(R.string.选填) + ")"

        // type 1: a previous application failed review; show the reason and prefill the form
        if (type == 1) {
            binding.largeSubmit.visibility = View.GONE
            binding.btvSubmitAnew.visibility = View.VISIBLE
            binding.tvResult.visibility = View.VISIBLE
            binding.tvResult.setTextColor(getColor(R.color.red_color))
            binding.tvResult.text = getString(R.string.审核失败) + (if (reason.isNullOrEmpty()) "" else ":$reason")
            binding.tvResult.setCompoundDrawablesWithIntrinsicBounds(
                null, getDrawable(R.mipmap.icon_distributor_fail), null, null)

            name?.let {
                binding.editName.setText(it)
            }

            wechatNumber?.let {
                binding.editWechat.setText(it)
            }

            countryCode?.let { cc ->
                phoneNumber?.let { pn ->
                    if (pn.isNotEmpty() && pn.startsWith(cc)) {
                        binding.tvCountryCode.text = cc
                        binding.editPhone.setText(pn.substring(cc.length, pn.length))
                    }
                }
            }

        } else {
            binding.largeSubmit.visibility = View.VISIBLE
            binding.tvResult.visibility = View.GONE
        }

        binding.tvCountryCode.clickNoRepeat {
            startActivity(Intent(this,CountryActivity::class.java))
        }

        // This only reveals the form again; the prefilled fields are kept.
        binding.btvSubmitAnew.clickNoRepeat {
            binding.largeSubmit.visibility = View.VISIBLE
            binding.btvSubmitAnew.visibility = View.GONE
            binding.tvResult.visibility = View.GONE
        }

        binding.btvSubmit.clickNoRepeat {
            val name = binding.editName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showLong(this, R.string.请输入姓名); return@clickNoRepeat
            }
            // The code is read from the label, so it reflects the latest selection from
            // CountryActivity.
            val countryCode = binding.tvCountryCode.text.toString()
            if (countryCode.isEmpty()) {
                ToastUtil.showLong(this, getString(R.string.国家编号)); return@clickNoRepeat
            }
            val phone = binding.editPhone.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtil.showShort(this, R.string.请填写联系电话); return@clickNoRepeat
            }

            // Code "86" is checked with isChinaMobile; every other code is checked with isMobile.
            if(countryCode == "86"){
                if (!SystemUtil.isChinaMobile(phone)) {
                    ToastUtil.showShort(this, R.string.请输入正确的手机号); return@clickNoRepeat
                }
            }else{
                if (!SystemUtil.isMobile(phone)) {
                    ToastUtil.showShort(this, R.string.请输入正确的手机号); return@clickNoRepeat
                }
            }

            val wechat = binding.editWechat.text.toString().trim()

            SystemUtil.hideSoftKeyboard(this, binding.editName)
            SystemUtil.hideSoftKeyboard(this, binding.editPhone)

            // The phone is sent as the code and the number joined with no separator, e.g. "1" and
            // "5551234567" become "15551234567". The code is also sent on its own.
            vm.agencySignUp(this, name, countryCode + phone, countryCode, teamId, wechat)
        }

        // On any result the form hides and the status shows. Only a true result sets the success
        // text and icon; a false one leaves whatever text tvResult already held.
        vm.agencySignUpResult.observe(this) {
            binding.largeSubmit.visibility = View.GONE
            binding.tvResult.visibility = View.VISIBLE
            if (it) {
                binding.tvResult.text = getString(R.string.申请成功请耐心等待审核)
                binding.tvResult.setTextColor(getColor(R.color.black))
                binding.tvResult.setCompoundDrawablesWithIntrinsicBounds(
                    null, getDrawable(R.mipmap.icon_distributor_submit), null, null)
            }
        }
    }

    private fun isValidString(input: String): Boolean {
        return input.matches(Regex("^_\\d.*"))
    }

    /**
     * Opens the rules page in WebViewActivity, passing AppUtil.languageType as the lan query
     * parameter.
     */
    override fun onIvRightClick() {
        super.onIvRightClick()
        val intent = Intent()
        intent.putExtra(
            "url",
            "https://www.translator.example/help/explain/distribution-rules.html?lan=${AppUtil.languageType}"
        )
        intent.putExtra("title", getString(R.string.规则说明))
        intent.setClass(this, WebViewActivity::class.java)
        startActivity(intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {  // 避免重复解注册
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onCountryResultEvent(event: CountryResultEvent?) {
        event?.let {
            Log.d("返回数据", "event-->" + Gson().toJson(it))
            binding.tvCountryCode.text = it.countryNumber
            sharePre?.let { pre ->
                currentUser.countryName = it.countryName
                ManagePoint.savePoint(BasicInfo(4, 0, it.countryName))
                pre.put("countryCode", it.countryNumber)
                pre.commit()
            }
        }
    }
}
