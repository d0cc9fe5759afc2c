/*
 * Lists five contact rows and acts on a tap: the two phone rows dial, the CONTACT row opens
 * SupportChatActivity with an empty FriendListData, and the email and website rows go through
 * SystemUtil. A phone tap first records which number in the type field, then requestPermission
 * either calls at once when the phone permission already holds or shows a confirm dialog.
 * callPhone later reads type to pick the number, so type must be set before any permission path
 * runs.
 */
package com.mirevel.baiguotong.modules.me;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityContactUsBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity;
import com.mirevel.baiguotong.modules.me.adapter.ContactUsAdapter;
import com.mirevel.baiguotong.modules.me.bean.ContactUs;
import com.mirevel.baiguotong.modules.me.bean.ContactUsEnum;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactUsActivity extends BaseBindingActivity<ActivityContactUsBinding>
{
    /**
     * Detail values shown on the rows; email and website are also handed to SystemUtil, while
     * phone and hardware form the tel: URI in callPhone.
     */
    private final String email = "support@vendor.example";
    private final String phone = "+86-555-0100000";
    private final String website = "www.vendor.example";
    private final String workTime = "09:00--18:00";
    private final String hardware = "+86-555-0200000";
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL = 102;
    /**
     * Which number callPhone dials; it keeps its value across taps and may be read later from an
     * asynchronous permission callback.
     */
    private int type;


    @Override
    protected ActivityContactUsBinding createBinding() {
        return ActivityContactUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.联系我们);
        // The list is built once here, so the on-screen row order is the order in
        // getContactUsList.
        ContactUsAdapter adapter = new ContactUsAdapter(getContactUsList());
        binding.mRcv.setAdapter(adapter);
        // The cast relies on the adapter's items being the ContactUs list passed in above.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ContactUs contactUs = (ContactUs) adapter1.getItem(position);
            gotoPage(contactUs);
        });
    }

    private void gotoPage(ContactUs contactUs) {
        // HOTLINE and HARDWARE differ only in the type value they store before sharing the same
        // permission flow; an enum value with no case does nothing.
        switch (contactUs.type) {
            case HOTLINE:
                type = 0;
                requestPermission();
                break;
            case HARDWARE:
                type = 1;
                requestPermission();
                break;
            case CONTACT:
                startActivity(SupportChatActivity.newIntent(this,new FriendListData()));
                break;
            case EMAIL:
                SystemUtil.loadEmail(email, this);
                break;
            case WEBSITE:
                SystemUtil.loadWeb(website, this);
                break;
        }
    }

    /**
     * Each entry pairs an enum type with an icon, a title string and its detail text; the CONTACT
     * row shows the working hours instead of a number.
     */
    private List<ContactUs> getContactUsList() {
        List<ContactUs> list = new ArrayList<>();

        list.add(new ContactUs(ContactUsEnum.HOTLINE, R.drawable.icon_hot_line,  R.string.服务热线, phone));
        list.add(new ContactUs(ContactUsEnum.HARDWARE, R.drawable.bnv_hard_select, R.string.硬件客户, hardware));
        list.add(new ContactUs(ContactUsEnum.CONTACT, R.drawable.icon_contact_us, R.string.联系客服, workTime));
        list.add(new ContactUs(ContactUsEnum.EMAIL, R.drawable.icon_email, R.string.电子邮箱, email));
        list.add(new ContactUs(ContactUsEnum.WEBSITE,  R.drawable.icon_website, R.string.网站地址,website));
        return list;
    }

    /**
     * Dials straight away when PermissionUtils reports the phone permission; otherwise a confirm
     * dialog explains the need and waits, and its cancel action does nothing.
     */
    private void requestPermission() {
        //申请权限
        if (!PermissionUtils.INSTANCE.checkPhonePex(ContactUsActivity.this)) {
            String content = getString(R.string.新增拨打电话权限);
            new XPopup.Builder(this).atView(binding.mRcv)
                    .watchView(binding.mRcv)
                    .asConfirm(getString(R.string.申请权限标题提示), content, getString(R.string.不允许), getString(R.string.去开启),
                            () -> {
                                // The pexContactCall flag is stored before the first request, so
                                // only the first confirm triggers readPhone; every later confirm,
                                // even after a denial, goes to PermissionUtil.jumpPermissionPage.
                                // Example: deny once, tap the row again, confirm, and the else
                                // branch runs.
                                if (!MMKVPreferencesUtils.INSTANCE.getBoolean("pexContactCall", false)) {
                                    MMKVPreferencesUtils.INSTANCE.putBoolean("pexContactCall", true);
                                    PermissionUtils.INSTANCE.readPhone(ContactUsActivity.this, result -> {
                                        if (result) {
                                            callPhone();
                                        } else {
                                            ToastUtil.showLong(ContactUsActivity.this, R.string.拒绝权限统一提示);
                                        }
                                    });
                                } else {
                                    PermissionUtil.getInstance().jumpPermissionPage(ContactUsActivity.this);
                                }
                            }, () -> {
                    }, false).show();
        } else {
           callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_CALL is handled here: a granted first result dials, anything else shows a
        // long toast; all other codes go to the superclass.
        switch (requestCode) {
            case REQUEST_CALL:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Toast.makeText(this, getText(R.string.CALL_PHONE_Denied), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void callPhone(){
        // Any exception from building or starting the call intent is caught and printed, so a
        // failed call leaves the screen running.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // type 0 picks the hotline; every other value, including 1, picks the hardware number.
            if(type == 0){
                intent.setData(Uri.parse("tel:" + phone));
            }else {
                intent.setData(Uri.parse("tel:" + hardware));
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
