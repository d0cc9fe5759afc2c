/*
 * Opens the chat profile settings fragment: newIntent stores five strings as extras, and
 * createFragment reads them back and passes them to ProfileSettingFragment in the same order.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mirevel.baiguotong.modules.im.ui.fragment.ProfileSettingFragment;

/**
 * @Description: 聊天资料设置
 */

public class ProfileSettingActivity extends SingleFragmentActivity {
    /**
     * Building the intent here keeps the extra keys matched to the ones createFragment reads; any
     * extra that is missing reaches the fragment as null.
     */
    public static Intent newIntent(Context context, String userName, String remark, String language, String id, String black) {
        Intent intent = new Intent(context, ProfileSettingActivity.class);
        intent.putExtra("userName",userName);
        intent.putExtra("remark",remark);
        intent.putExtra("language",language);
        intent.putExtra("id",id);
        intent.putExtra("black",black);
        return  intent;
    }

    @Override
    protected Fragment createFragment() {
        return ProfileSettingFragment.newInstance(getIntent().getStringExtra("userName"),
                getIntent().getStringExtra("remark"),
                getIntent().getStringExtra("language"),
                getIntent().getStringExtra("id"),
                getIntent().getStringExtra("black"));
    }
}
