/*
 * Shows the current user's live-streaming application details read-only and lets them reach
 * customer support. On init it attaches an observer to the LiveData from getBloggerInfo_2, then
 * calls getBloggerInfo. The observer copies each non-null bean into the form fields and turns its
 * numeric status into a text label. The contact button opens SupportChatActivity with
 * LoginManage.customerServiceInfo().
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityCheckApplyLiveBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.live.viewmodel.ApplyLiveModel

class CheckApplyLiveActivity : BaseBindingActivity<ActivityCheckApplyLiveBinding>() {
    /**
     * Built with the factory's create call rather than a ViewModelProvider tied to this activity,
     * so each activity instance makes its own new model on first use.
     */
    private val applyLiveModel: ApplyLiveModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance())
            .create(ApplyLiveModel::class.java)
    }

    companion object {
        fun startPage(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    CheckApplyLiveActivity::class.java
                )
            )
        }
    }

    override fun createBinding() = ActivityCheckApplyLiveBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.查看详情)
        // Null emissions are skipped by the safe call. The bean's fields go into the edits by the
        // code's own mapping, for example introduction into edLastName and platform into edEmail.
        applyLiveModel.getBloggerInfo_2().observe(this, Observer {
            it?.apply {
                binding.edFirstName.setText(nickname)
                binding.edLastName.setText(introduction)
                binding.edEmail.setText(platform)
                binding.edOccupation.setText(wechat)
                binding.edPhone.setText(currentUser.mobile)

                // Status 0, 1 and 2 pick the three label strings; any other value leaves
                // edAuditStatus as it was.
                when(status){
                    0->{//审核
                        binding.edAuditStatus.setText(getText(R.string.审核))
                    }
                    1->{
                        binding.edAuditStatus.setText(getText(R.string.通过))
                    }
                    2->{
                        binding.edAuditStatus.setText(getText(R.string.拒绝))

                    }
                }
            }
        })
        applyLiveModel.getBloggerInfo()
        binding.btnContactCustomer.setOnClickListener {
            startActivity(
                SupportChatActivity.newIntent(
                    this,
                    LoginManage.customerServiceInfo()
                )
            )
        }
    }
}
