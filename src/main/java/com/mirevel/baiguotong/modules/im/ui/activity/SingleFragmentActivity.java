package com.mirevel.baiguotong.modules.im.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirevel.baiguotong.modules.base.BaseActivity;

/**
 * Shell activity that shows the one fragment createFragment returns as its whole content. The
 * fragment is added once; after a recreation the fragment manager restores it instead.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(android.R.id.content) == null) {
            fm.beginTransaction().add(android.R.id.content, createFragment()).commit();
        }
    }
}
