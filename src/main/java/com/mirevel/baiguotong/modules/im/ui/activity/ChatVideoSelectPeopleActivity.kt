/*
 * Group video-call member selection screen: startPage passes a group id as an extra, init reads it
 * back, then wires listeners and observes the view model's friend list, returning early when that
 * list is null or empty.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityChatVideoSelectPeopleBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.viewmodel.ChatVideoViewModel

/**
 * 发起群视频选择成员界面
 */
class ChatVideoSelectPeopleActivity : BaseBindingActivity<ActivityChatVideoSelectPeopleBinding>() {
    /**
     * Calls create on the application-wide factory directly, so each activity instance builds its
     * own view model on first access rather than taking one from its ViewModelStore.
     */
    private val viewModel: ChatVideoViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(BaiGuoTongApplication.getInstance())
            .create(ChatVideoViewModel::class.java)
    }

    private var groundId: String = ""
    override fun createBinding(): ActivityChatVideoSelectPeopleBinding {
        return ActivityChatVideoSelectPeopleBinding.inflate(layoutInflater)
    }

    override fun init() {
        // If the extra is absent, toString on null yields the text "null".
        groundId = intent?.getStringExtra("groundId").toString()
        initListener()
        initObserver()
    }


    private fun initObserver() {
        viewModel.listFriend.observe(this) {
            if (it.isNullOrEmpty()) return@observe
        }
    }

    private fun initListener() {

    }


    companion object {
        fun startPage(context: Context, groundId: String) {
            val intent = Intent(context, ChatVideoSelectPeopleActivity::class.java)
            // The key "groundId" must match the one init reads.
            intent.putExtra("groundId", groundId)
            context.startActivity(intent)
        }
    }

}
