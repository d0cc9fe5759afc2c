/*
 * Lets the user redeem an eight-character experience code. A text watcher enables the exchange
 * button by length. The button hides the keyboard and sends the trimmed text to AmbassadorModel.
 * The exchangeNumberSuccess observer then either shows a success message or opens
 * RelationMobileActivity.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityExperienceNumberBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.login.RelationMobileActivity
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil

class ExperienceNumberActivity : BaseBindingActivity<ActivityExperienceNumberBinding>() {
    private val viewModel: AmbassadorModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance())
            .create(AmbassadorModel::class.java)
    }

    override fun createBinding(): ActivityExperienceNumberBinding {
        return ActivityExperienceNumberBinding.inflate(layoutInflater)
    }

    /**
     * Makes no request on entry; nothing is sent until the button is tapped.
     */
    override fun init() {
        setTvTitle(R.string.兑换体验券)
        initObserver()
    }

    private fun initObserver() {

        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Enabled only at exactly 8 characters as typed. A null Editable makes the
                // comparison false, so the button stays disabled.
                binding.btnExchange.isEnabled = s?.length == 8
            }

        })

        binding.btnExchange.setOnClickListener {
            SystemUtil.hideSoftKeyboard(this, binding.edit)
            // Trimming happens only here, so leading or trailing spaces count toward the
            // 8-character check but are not sent.
            viewModel.getExchangeNumber(this, binding.edit.text.toString().trim())
        }

        viewModel.exchangeNumberSuccess.observe(this) {
            if (it) {
                // Config.needShowMarketScore decides how success is shown: either the
                // application's showExchangeNumber, anchored on the edit field, or a tips popup
                // dropped below the title.
                if (Config.needShowMarketScore) {
                    BaiGuoTongApplication.getInstance().showExchangeNumber(binding.edit)
                } else {
                    getTipsPPW(
                        getString(R.string.兑换成功),
                        getString(R.string.恭喜你),
                        getString(R.string.我知道了)
                    ).showAsDropDown(tvTitle)
                }
            } else {
                // A false result shows no message on this screen; instead it opens
                // RelationMobileActivity with classType 2.
                startActivity(
                    Intent(
                        this@ExperienceNumberActivity,
                        RelationMobileActivity::class.java
                    ).putExtra("classType", 2)
                )
            }
        }
    }
}
