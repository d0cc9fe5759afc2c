/*
 * Shows the phone number passed in the launching intent and opens OldPhoneActivity to change it,
 * forwarding that same number. Registering with the default EventBus in init and unregistering in
 * onDestroy lets an UpdateBindEvent replace the shown number on the main thread while the activity
 * lives.
 */
package com.mirevel.baiguotong.bind.activity

import android.content.Intent
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.bind.event.UpdateBindEvent
import com.mirevel.baiguotong.databinding.ActivityBoundBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.login.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoundActivity : BaseBindingActivity<ActivityBoundBinding>() {
    private val vm: LoginViewModel by viewModels()
    private var phone: String? = null
    override fun createBinding(): ActivityBoundBinding {
        return ActivityBoundBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Guarded so that running init again does not register this subscriber a second time.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        setTvTitle(R.string.绑定手机号)
        phone = intent.getStringExtra("phone")
        // With no phone extra the field keeps whatever text the layout gives it.
        phone?.let { binding.tvBindPhoneNumber.setText(it) }
        vm.isBindPhone(username)
        binding.updatePhone.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    OldPhoneActivity::class.java
                ).putExtra("phone", phone)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePhone(event: UpdateBindEvent) {
        binding.tvBindPhoneNumber.setText(event.phone)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first, because the subscriber may not be registered when the activity is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
