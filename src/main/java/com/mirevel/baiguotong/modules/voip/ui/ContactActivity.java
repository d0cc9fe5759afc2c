/*
 * Hosts the call-record and contact fragments in one container, picking the first one from the
 * "translateType" intent extra and switching by hiding one and showing the other. Each fragment is
 * created lazily and added once to R.id.fl_main. After that it is only hidden or shown, so it
 * keeps its state across switches. Opening the contact tab asks for READ_CONTACTS; the result is
 * handled here and then passed to every attached fragment. The screen registers with EventBus in
 * init, unregisters in onDestroy, and finishes when an UpdateContactVoIP event arrives.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil;
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityContactBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.voip.event.UpdateContactVoIP;
import com.mirevel.baiguotong.modules.voip.ui.fragment.ContactsFragment;
import com.mirevel.baiguotong.modules.voip.ui.fragment.DialListFragment;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系人界面
 *
 */
public class ContactActivity extends BaseBindingActivity<ActivityContactBinding> {

    /**
     * Both fragments stay null until first shown; the handlers test for null to decide between
     * adding a new instance and showing the existing one.
     */
    private com.mirevel.baiguotong.modules.voip.ui.fragment.ContactsFragment contacts;
    private com.mirevel.baiguotong.modules.voip.ui.fragment.DialListFragment callRecord;
    /**
     * Links the request made in check() to the result handled in onRequestPermissionsResult.
     */
    private static final int READ_CONTACTS_REQUEST_CODE = 1111;
    /**
     * 0 (also the default when the extra is absent) starts on call records, and any other value
     * starts on contacts. The call-record handler sets it to -1 after redirecting, so the redirect
     * happens at most once.
     */
    private int translateType = 0;
    /**
     * Passed as the "type" argument to the call-record fragment built at startup; null when the
     * intent has no such extra.
     */
    private String type = null;


    @Override
    protected ActivityContactBinding createBinding() {
        return ActivityContactBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void init() {
        translateType = getIntent().getIntExtra("translateType", 0);
        if (translateType == 0) {
            setTvTitle(R.string.通话记录)  ;
        } else {
            setTvTitle(R.string.联系人) ;
        }
        setIvRight(R.drawable.ic_sms);
        topBinding.ivRight.setImageTintList(ColorStateList.valueOf(getColor(R.color.text_title_bar)));
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        type = getIntent().getStringExtra("type");

        FragmentManager fm = getSupportFragmentManager();
        // Both tab labels start hidden, so within this code their handlers run from code, as the
        // call-record handler does with performClick.
        binding.tvContact.setVisibility(View.GONE);
        binding.tvCallRecord.setVisibility(View.GONE);

        binding.imgDial.setOnClickListener(v -> {
            Intent intent = new Intent(this, DialActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        binding.tvCallRecord.setOnClickListener(v -> {
            binding.tvContact.setSelected(false);
            binding.tvCallRecord.setSelected(true);

            // Hiding the other fragment and adding or showing this one in a single transaction
            // leaves one of the two visible in fl_main. commitAllowingStateLoss lets the switch go
            // through even after the state is saved.
            FragmentTransaction ft = fm.beginTransaction();
            if (contacts != null) {
                ft.hide(contacts);
            }

            if (callRecord == null) {
                // Built without arguments, so this instance gets no "type" value, unlike the one
                // created at startup.
                callRecord = new com.mirevel.baiguotong.modules.voip.ui.fragment.DialListFragment();
                ft.add(R.id.fl_main, callRecord);
            } else {
                ft.show(callRecord);
            }
            ft.commitAllowingStateLoss();
            // If the screen was opened for contacts (translateType 1) and the contacts permission
            // check passes, this tab hands straight over to the contact tab. translateType is
            // changed first, so later call-record clicks stay put.
            if (translateType == 1 && PermissionUtils.INSTANCE.checkContactsPex(this, 0)) {
                translateType = -1;
                binding.tvContact.performClick();

            }
        });

        binding.tvContact.setOnClickListener(v -> {
            binding.tvContact.setSelected(true);
            binding.tvCallRecord.setSelected(false);
            // The permission request is asynchronous, so the contacts fragment is shown while any
            // dialog is still pending.
            check();

            FragmentTransaction ft = fm.beginTransaction();
            if (callRecord != null) {
                ft.hide(callRecord);
            }

            if (contacts == null) {
                contacts = new com.mirevel.baiguotong.modules.voip.ui.fragment.ContactsFragment();
                ft.add(R.id.fl_main, contacts);
            } else {
                ft.show(contacts);
            }
            ft.commitAllowingStateLoss();

        });

        // With translateType 0, the call-record fragment receives the "type" extra as an argument.
        // Otherwise the contacts fragment is shown, without the permission request the contact tab
        // makes.
        FragmentTransaction ft = fm.beginTransaction();
        if (translateType == 0) {
            if (callRecord == null) {
                callRecord = new com.mirevel.baiguotong.modules.voip.ui.fragment.DialListFragment();
                Bundle argument = new Bundle();
                //类型
                argument.putString("type", type);
                callRecord.setArguments(argument);
                ft.add(R.id.fl_main, callRecord);
            } else {
                ft.show(callRecord);
            }
            ft.commitAllowingStateLoss();
        } else {
            if (contacts == null) {
                contacts = new com.mirevel.baiguotong.modules.voip.ui.fragment.ContactsFragment();
                ft.add(R.id.fl_main, contacts);
            } else {
                ft.show(contacts);
            }
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        // A forced update blocks the action and shows the update prompt instead.
        if (Config.isForceUpdates) {
            ToastUtil.showLong(mContext, R.string.请更新版本);
            CheckUpdateUtil checkUpdateUtil = new CheckUpdateUtil(mContext);
            checkUpdateUtil.upDataVersionTips();
            return;
        }
        // Test users are sent to login and this screen closes; other users go to the
        // contact-editing screen.
        if (isTestUser) {
            finish();
            SkipPageUtils.INSTANCE.skipLogin2Page(this);
        } else {
            Intent intent = new Intent(mContext, ModifyContactActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to this screen's request code, and checks the permission afresh rather than
        // reading grantResults.
        if (requestCode == READ_CONTACTS_REQUEST_CODE && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            initData();
        }
        // Every attached fragment receives the result whatever the code, so each must filter on
        // its own code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void check() {
        // When already granted, initData runs at once; otherwise it runs later from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(ContactActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ContactActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_REQUEST_CODE);
        } else {
            initData();
        }
    }

    private void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateContactVoIP updateContactVoIP) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in init, so EventBus keeps no reference to the destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
