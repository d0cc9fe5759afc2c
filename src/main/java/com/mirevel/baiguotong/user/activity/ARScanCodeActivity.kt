/*
 * Shows a login QR code that expires and is refreshed. The view model's codeUrl LiveData drives
 * the screen: each emission hides the loading popup and stops any countdown, and a non-empty value
 * is drawn as a QR image with a fresh countdown; an empty result or a drawing failure leaves the
 * refresh link visible. Taps on the link or the image request a new code, and the help icon opens
 * a tip dialog that can be turned off.
 */
package com.mirevel.baiguotong.user.activity

import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.databinding.ActivityArscanCodeBinding
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.user.viewmodel.ARScanCodeViewModel
import com.uuzuche.lib_zxing.activity.CodeUtils

class ARScanCodeActivity : BaseBindingActivity<ActivityArscanCodeBinding>() {

    private lateinit var loadingPopup: LoadingPopupView
    /**
     * Ticks left before the code is treated as expired; reset to 120 for each new code.
     */
    private var effectiveTime: Int = 120

    private val viewModel by viewModels<ARScanCodeViewModel>()

    override fun createBinding(): ActivityArscanCodeBinding {
        return ActivityArscanCodeBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.登录二维码)
        setIvRight(R.drawable.icon_query_help)
        loadingPopup=XPopup.Builder(mContext)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                getString(R.string.loading_in),
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
        loadingPopup.show()
        viewModel.codeUrl.observe(this) { code ->
            loadingPopup.smartDismiss()
            // The refresh link stays hidden only while a valid code is shown.
            binding.tvCodeRefresh.isVisible = code.isNullOrEmpty()
            // Stopping first keeps an old countdown from running against the new code.
            MyTimer.stopTimer()
            if (!code.isNullOrEmpty()) {
                generateCode(code)
            }
        }
        viewModel.getCodeUrl()
        binding.tvCodeRefresh.setOnClickListener {
            // Taps for which fastClick() returns true are ignored, so repeated taps do not fire
            // several requests.
            if (fastClick()){return@setOnClickListener}
            viewModel.getCodeUrl()
        }

        binding.ivQrCode.setOnClickListener {
            if (fastClick()){return@setOnClickListener}
            viewModel.getCodeUrl()
        }
    }

    override fun onIvRightClick() {
        showTip()
    }

    private fun generateCode(code: String) {
        effectiveTime = 120
        try {
            // The bitmap is sized to the image view's current dimensions and carries the icon
            // drawable as its logo; any exception shows the refresh link instead.
            CodeUtils.createImage(code,binding.ivQrCode.width,binding.ivQrCode.height, BitmapFactory.decodeResource(resources, R.drawable.icon,null))
                .let {
                    Glide.with(this@ARScanCodeActivity)
                        .load(it)
                        .error(R.drawable.pic_load_error)
                        .placeholder(R.drawable.pic_load_error)
                        .into(binding.ivQrCode)
                }
            startCodeDownTimer()
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvCodeRefresh.visibility = View.VISIBLE
        }
    }

    private fun startCodeDownTimer() {
        MyTimer.startTimer(this@ARScanCodeActivity, 1000) {
            // Example: starting at 120, the 120th tick brings it to 0, which shows the refresh
            // link, stops the timer and requests a new code automatically.
            effectiveTime--
            if(effectiveTime<=0){
                binding.tvCodeRefresh.visibility = View.VISIBLE
                effectiveTime = 0
                MyTimer.stopTimer()
                viewModel.getCodeUrl()
            }
        }
    }


    private fun showTip() {
        if (PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.SCAN_CODE)){
            val promptDialog = PromptDialog.newInstance(TipsType.SCAN_CODE)
            promptDialog.setClickTipsSureListener(object :PromptDialog.ClickTipsSureListener{
                override fun clickSure(clickType: Int) {
                    // Click type 1 saves that the scan-code tip should not be shown again.
                    if (clickType==1){
                        PromptDialog.PromptDialogManager.setDialogState(this@ARScanCodeActivity, TipsType.SCAN_CODE,false)
                    }
                }
            })
            promptDialog.show(supportFragmentManager, "不再提示")
        }
    }
}
