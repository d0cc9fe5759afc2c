package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mirevel.baiguotong.modules.im.ui.fragment.ChatDetailFragment;

/**
 * 聊天详情: the settings page of one conversation, in ChatDetailFragment (type 1 is the support
 * chat).
 */
public class ChatDetailActivity extends SingleFragmentActivity {
    private static final String USER_NAME = "userName";
    private static final String HEAD_IMAGE = "headImage";
    private static final String FRIEND_ID = "friendId";
    private static final String TYPE = "type";

    public static Intent newIntent(Context context, String userName, String headImage, String friendId) {
        // The short form always passes type 0, the same value used when the extra is missing.
        return newIntent(context, userName, headImage, friendId, 0);
    }

    public static Intent newIntent(Context context, String userName, String headImage, String friendId, int type) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(HEAD_IMAGE, headImage);
        intent.putExtra(FRIEND_ID, friendId);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Reads the user name, head image, friend id and type back from the Intent extras and
        // passes them to ChatDetailFragment.newInstance. Extras not set through newIntent arrive
        // as null, or as 0 for the type.
        return ChatDetailFragment.newInstance(getIntent().getStringExtra(USER_NAME), getIntent().getStringExtra(HEAD_IMAGE),
                getIntent().getStringExtra(FRIEND_ID), getIntent().getIntExtra(TYPE, 0));
    }
}
