/*
 * Displays the chat home screen by returning a new HomeChatFragment from createFragment to
 * SingleFragmentActivity.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import androidx.fragment.app.Fragment;

import com.mirevel.baiguotong.modules.im.ui.fragment.HomeChatFragment;

public class HomeActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return HomeChatFragment.Companion.newInstance();
    }
}
