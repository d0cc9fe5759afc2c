/*
 * Lets the user redeem a coupon number, and view, copy and share their own coupon code. On init,
 * getCouponNumber is requested and the returned code fills tvAccount and reveals the share icon.
 * Redeeming shows waitPPW and calls getRecharger; the rechargerSuccess observer dismisses it and
 * reports success. The title-bar right button opens DiscountActivity tagged "fromCoupon".
 */
package com.mirevel.baiguotong.modules.me

import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityCouponBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.ambassador.model.CouponModel
import com.mirevel.baiguotong.modules.pay.ui.DiscountActivity
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

class CouponActivity : BaseBindingActivity<ActivityCouponBinding>() {
    /**
     * AndroidViewModelFactory.create builds the model directly, outside this activity's
     * ViewModelStore, so it is not retained across recreation.
     */
    private val viewModel: CouponModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance() as Application).create(
            CouponModel::class.java
        )
    }

    override fun createBinding(): ActivityCouponBinding {
        return ActivityCouponBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.专属体验券)
        shareCoupon()
        setTvRight(R.string.我的代金券)
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The check uses untrimmed text, so input of only spaces enables the button; the
                // click handler trims it and shows the "enter coupon number" toast instead.
                binding.btnRecharge.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.btnRecharge.setOnClickListener {
            // Repeated fast taps are dropped so getRecharger is not sent twice while waitPPW is
            // up.
            if (fastClick())return@setOnClickListener
            val edit = binding.edit.text.toString().trim()
            if (edit.isNotEmpty()) {
                waitPPW.showAsDropDown(topBinding.tvTitle)
                viewModel.getRecharger(edit)
            } else {
                ToastUtil.showShort(this, R.string.请输入券号)
            }
        }
        binding.ivCopy.setOnClickListener { v: View? ->
            SystemUtil.copy(binding.tvAccount.text.toString())
            ToastUtil.showShort(this@CouponActivity, R.string.已复制)
        }
    }

    private fun initObserver() {
        viewModel.couponNumber.observe(this, Observer { s: String? ->
            if (!s.isNullOrEmpty()) {
                binding.ivShare.visibility = View.VISIBLE
                binding.tvAccount.text = s
            }
        })
        viewModel.rechargerSuccess.observe(
            this, Observer { aBoolean: Boolean ->
                dismissPPW()
                // waitPPW is dismissed for both outcomes; only true shows a toast.
                if (aBoolean) {
                    ToastUtil.showShort(this, R.string.success)
                }
            })
        viewModel.getCouponNumber()
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        startActivity(Intent(this, DiscountActivity::class.java).putExtra("type", "fromCoupon"))
    }

    override fun onPause() {
        super.onPause()
        com.mirevel.baiguotong.utils.SystemUtil.hideSoftKeyboard(this, binding!!.edit)
    }

    private fun shareCoupon() {
        binding.ivShare.setOnClickListener {
            // Sends the displayed coupon code as plain text through the system chooser.
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.分享))
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //添加读权限
            share.putExtra(Intent.EXTRA_TEXT, binding.tvAccount.text.toString())
            share.type = "text/plain"
            share.putExtra("Kdescription", resources.getString(R.string.分享APP给朋友))
            startActivity(
                Intent.createChooser(
                    share, resources.getString(R.string.分享)
                )
            )
        }
    }
}
