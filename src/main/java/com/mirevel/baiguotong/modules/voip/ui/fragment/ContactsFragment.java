/*
 * Shows the phone's contacts as ContactVoIP rows once READ_CONTACTS is granted, and opens
 * ModifyContactActivity for a tapped row. init sets up the list and calls check, which either
 * loads at once or asks for the permission. onRequestPermissionsResult records the outcome in
 * hasAllGranted and shouldShow: a denial that the system will no longer ask about sends the user
 * to the app's settings screen, and any other denial repeats the request. onHiddenChanged reads
 * those flags when the fragment becomes visible, loading the data if the permission was granted
 * meanwhile or opening settings again.
 */
package com.mirevel.baiguotong.modules.voip.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.FragmentCallRecordBinding;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.modules.voip.adapter.ContactsAdapter;
import com.mirevel.baiguotong.modules.voip.bean.ContactDetail;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.ui.ModifyContactActivity;
import com.mirevel.baiguotong.modules.voip.utils.ContactsUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.List;
import java.util.Objects;

/**
 * 通讯录
 */
public class ContactsFragment extends BaseFragment<FragmentCallRecordBinding> {
    private ContactsAdapter adapter;
    private List<ContactVoIP> detailList;
    /**
     * Identifies the READ_CONTACTS request made by check and by the repeat request after a denial.
     */
    private final int READ_CONTACTS_REQUEST_CODE = 201;

    @Override
    protected FragmentCallRecordBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentCallRecordBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        adapter = new ContactsAdapter();
        binding.mRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mRcv.setAdapter(adapter);
        check();
    }


    private void check() {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        if (ContextCompat.checkSelfPermission(
                Objects.requireNonNull(getActivity()), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_REQUEST_CODE);
        } else {
            initData();
        }
    }

    /**
     * False after a denial and set back to true once the permission is granted.
     */
    boolean hasAllGranted = true;
    /**
     * True when the system will no longer show the permission dialog, so only the settings screen
     * can grant it.
     */
    boolean shouldShow = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Permission granted while the fragment was hidden, for example in settings: the flags are
        // reset and the data loaded, which also skips the redirect below.
        if (!hidden && !hasAllGranted && ContextCompat.checkSelfPermission(
                Objects.requireNonNull(getActivity()), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            hasAllGranted = true;
            shouldShow = false;
            initData();
        }
        // Still denied with no dialog left, so settings open again each time the fragment is
        // shown.
        if (!hidden && !hasAllGranted && shouldShow) {
            ToastUtil.showLong(getContext(), R.string.请打开通讯录权限);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Any exception while reading the contacts leaves the list showing the empty_discount view
     * instead of rows.
     */
    private void initData() {
        try {
            ContactsUtil contactsUtil = new ContactsUtil(getContext());
            for (ContactDetail detail : contactsUtil.getContactsList()) {
                ContactVoIP contact = new ContactVoIP();
                contact.setRemark(detail.getName());
                contact.setNumber(detail.getTelPhone());
                adapter.addData(contact);
            }
            // A tap passes the row's ContactVoIP as the "contact" extra.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                ContactVoIP item = (ContactVoIP) adapter.getItem(position);
                if (item == null) return;
                Intent intent = new Intent();
                intent.setClass(getContext(), ModifyContactActivity.class);
                intent.putExtra("contact", item);
                startActivity(intent);
            });
        } catch (Exception e) {
            adapter.setEmptyView(R.layout.empty_discount);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        hasAllGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                hasAllGranted = false;
                // A false rationale result right after a denial means the dialog will not be shown
                // again, so the user is sent to settings.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                    shouldShow = true;
                    ToastUtil.showLong(getContext(), R.string.请打开通讯录权限);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    shouldShow = false;
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_REQUEST_CODE);
                }
                // Only the first denied permission is handled.
                break;
            }
        }
        // When everything is granted, the data loads and the settings redirect is cleared.
        if (hasAllGranted) {
            initData();
            shouldShow = false;
        }
    }
}
