/*
 * Collects a blogger application form, validates it and submits it through the view model. A
 * submit click runs the validation, which copies the field text into the activity's string
 * properties only when four required fields are non-empty. Those properties are then passed to
 * applyBlogger. A wait popup shows during submission and closes when loading turns false or a
 * result arrives. On success the activity posts a page event on the default EventBus, shows a
 * toast and finishes; otherwise it only shows a failure toast.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityApplyLiveBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.live.utils.PageEventBuse
import com.mirevel.baiguotong.modules.live.utils.PageEventType
import com.mirevel.baiguotong.modules.live.viewmodel.ApplyLiveModel
import com.mirevel.baiguotong.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class ApplyLiveActivity : BaseBindingActivity<ActivityApplyLiveBinding>() {
    companion object {
        fun startPage(context: Context) {
            context.startActivity(Intent(context, ApplyLiveActivity::class.java))
        }
    }

    /**
     * These are set only by checkEditContent after validation passes, and they are read by the
     * submit click.
     */
    var nickname = ""
    var edLastName = ""
    var edEmail = ""
    var edOccupation = ""
    var edPhone = ""

    private val applyLiveModel: ApplyLiveModel by viewModels()

    override fun createBinding(): ActivityApplyLiveBinding {
        return ActivityApplyLiveBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.申请直播博主)
        // The phone field is prefilled from the current user and is never checked for emptiness,
        // so it may be submitted empty.
        binding.edPhone.setText(currentUser.mobile)

        binding.btnSubmit.setOnClickListener {
            if (checkEditContent()) {
                waitPPW.showAsDropDown(tvTitle)
                applyLiveModel.applyBlogger(
                    nickname, edPhone, edLastName, edEmail, edOccupation
                )
            }
        }

        applyLiveModel.isShowLoading.observe(this, {
            if (!it) {
                dismissPPW()
            }
        })
        applyLiveModel.applySuccess.observe(this, {
            // The popup is dismissed before branching so it closes on either outcome; a null value
            // takes the failure branch.
            dismissPPW()
            if (it == true) {
                EventBus.getDefault().post(PageEventType(PageEventBuse.APP_LIVE_HOME))
                ToastUtil.showShort(this, R.string.已经提交)
                finish()
            } else {
                ToastUtil.showShort(this, R.string.提交失败)
            }
        })
    }

    /**
     * Checks the fields in order and stops at the first empty one, showing its toast; values are
     * copied only when all four pass.
     */
    private fun checkEditContent(): Boolean {
        if (binding.edFirstName.text.isNullOrEmpty()) {
            ToastUtil.showShort(this, R.string.请填写昵称)
            return false
        }
        if (binding.edLastName.text.isNullOrEmpty()) {
            ToastUtil.showShort(this, R.string.请输入个人简介)
            return false
        }
        if (binding.edEmail.text.isNullOrEmpty()) {
            ToastUtil.showShort(this, R.string.请输入平台)
            return false
        }
        if (binding.edOccupation.text.isNullOrEmpty()) {
            ToastUtil.showShort(this, R.string.请填写微信号)
            return false
        }
        nickname = binding.edFirstName.text.toString()
        edLastName = binding.edLastName.text.toString()
        edEmail = binding.edEmail.text.toString()
        edOccupation = binding.edOccupation.text.toString()
        edPhone = binding.edPhone.text.toString()
        return true
    }


}
