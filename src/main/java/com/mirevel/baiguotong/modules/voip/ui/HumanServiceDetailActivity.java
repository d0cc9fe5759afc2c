/*
 * Shows one human-service entry, taking its title and content text from the intent extras the list
 * screen sets, and opens a support chat from its online button.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import com.mirevel.baiguotong.databinding.ActivityHumanServiceDetailBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity;

public class HumanServiceDetailActivity extends BaseBindingActivity<ActivityHumanServiceDetailBinding> {

    @Override
    protected ActivityHumanServiceDetailBinding createBinding() {
        return ActivityHumanServiceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        topBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.tvContent.setText(getIntent().getStringExtra("content"));
        // The chat is started with a new FriendListData built by the no-argument constructor.
        binding.custom.tvOnline.setOnClickListener(v -> startActivity(SupportChatActivity.newIntent(this, new FriendListData())));
    }

}
