/*
 * Builds the launch intent for a single-fragment screen and hands its extras to DetailFragment.
 * Each factory stores the contact, either a friend-list entry or a group member, under one shared
 * key. Only one factory also stores a type string.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.modules.im.ui.fragment.DetailFragment;

/**
 * 查看用户详细信息界面
 */
public class DetailActivity extends SingleFragmentActivity {

    private static final String TYPE = "type";
    private static final String CONTACT = "contact";

    public static Intent newIntent(Context context, FriendListData contact) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(CONTACT, contact);
        return intent;
    }

    public static Intent newIntent(Context context, FriendListData contact, String type){
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(CONTACT,contact);
        intent.putExtra(TYPE, type);
        return intent;
    }

    public static Intent newIntent(Context context, GroupMemberInfo contact) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(CONTACT, contact);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Both extras are read back whichever factory built the intent. When no type was stored,
        // getStringExtra yields null and that null is passed on to the fragment.
        return DetailFragment.newInstance(getIntent().getParcelableExtra(CONTACT), getIntent().getStringExtra(TYPE));
    }


}
