/*
 * Shows the number from SubscribeUtil's cached subscription, the LinPhoneImpl registration state
 * and whether overlay permission is granted. All three are read again in onResume, so returning
 * from the permission settings or from the number screens refreshes them. The number field is set
 * only there, and it decides which page a tap on the number row opens: SearchNumberActivity or
 * MyNumberActivity.
 */
package com.mirevel.baiguotong.modules.voip.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityDialListenerSettingBinding
import com.mirevel.baiguotong.modules.me.ContactUsActivity
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Answering calls on the user's own number: which number rings here, whether the call server has
 * it registered, and the floating-window permission an incoming call needs over other apps.
 */
@AndroidEntryPoint
class DialListenerSettingActivity : Hilt_DialListenerSettingActivity<ActivityDialListenerSettingBinding>() {

    private var number: String? = null

    override fun createBinding(): ActivityDialListenerSettingBinding {
        return ActivityDialListenerSettingBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.接听电话)
        binding.myNum.setText(R.string.我的号码)
        binding.tvCustomer.setText(R.string.联系客服)
        binding.layerPhoneNumber.setOnClickListener {
            val page = if (number.isNullOrEmpty()) SearchNumberActivity::class.java else MyNumberActivity::class.java
            startActivity(Intent(this, page))
        }
        // Tapping the number text acts like tapping its row, so both follow the same choice of
        // page.
        binding.tvNumber.setOnClickListener { binding.layerPhoneNumber.performClick() }
        binding.carFloat.setOnClickListener {
            // If permission is already granted, the tap does nothing. Otherwise the system overlay
            // settings open for this package, and onResume updates the label when the user
            // returns.
            if (!Settings.canDrawOverlays(this)) {
                startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                )
            }
        }
        binding.tvCustomer.setOnClickListener {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // null until the subscription has been fetched; the fetch also registers the number.
        number = SubscribeUtil.getInstance().subscribeInfo?.phoneNumber
        if (number.isNullOrEmpty()) {
            binding.tvNumber.setText(R.string.您还未购买任何号码)
        } else {
            // A plus sign is put in front only for display; the number field keeps the stored form
            // that the tap handler tests.
            binding.tvNumber.text = "+$number"
        }
        binding.ivServer.isSelected = LinPhoneImpl.getInstance().isRegistered
        binding.tvContent.setText(if (Settings.canDrawOverlays(this)) R.string.开启悬浮窗 else R.string.开启悬浮窗权限)
    }
}
