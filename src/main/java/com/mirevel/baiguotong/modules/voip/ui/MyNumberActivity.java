/*
 * Shows the user's subscribed VoIP number with its SMS and MMS support, fetched from the gateway's
 * getSubscribe endpoint, and lets the user give the number up. The fetched SubscribeInfo is stored
 * under the uid plus Config.TYPE before the views are filled, and the number it carries is the one
 * later sent to the unsubscribe endpoint. The delete button asks for confirmation in a popup and
 * only then calls unsubscribe; success clears the stored subscription data and closes the screen.
 * The right title icon opens ModifyContactActivity with no contact, which puts it in add mode.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil;
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils;
import com.mirevel.baiguotong.databinding.ActivityMyNumberBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.voip.bean.SubscribeInfo;
import com.mirevel.baiguotong.modules.voip.bean.SubscribeResp;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MyNumberActivity extends BaseBindingActivity<ActivityMyNumberBinding> {

    private static final String TAG = "MyNumberActivity";
    /**
     * Subscribed number from the last successful fetch. It stays empty until then, and delete taps
     * are ignored while it is empty.
     */
    private String number;

    @Override
    protected ActivityMyNumberBinding createBinding() {
        return ActivityMyNumberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.我的号码);
        setIvRight(R.drawable.ic_sms);
        topBinding.ivRight.setImageTintList(ColorStateList.valueOf(getColor(R.color.text_title_bar)));
        getSubscribe();

        // Does nothing until getSubscribe has supplied a number; otherwise the popup's confirm
        // action runs unsubscribe.
        binding.btnDelete.setOnClickListener(v -> {
            if (TextUtils.isEmpty(number)) {
                return;
            }
            getTipsPPW(getString(R.string.号码退订提示), (View v1) -> unsubscribe()).showAsDropDown(getTvTitle());

        });
    }

    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        if (Config.isForceUpdates) {
            ToastUtil.showLong(mContext, R.string.请更新版本);
            new CheckUpdateUtil(mContext).upDataVersionTips();
            return;
        }
        if (isTestUser) {
            finish();
            SkipPageUtils.INSTANCE.skipLogin2Page(MyNumberActivity.this);
        } else {
            startActivity(new Intent(mContext, ModifyContactActivity.class));
        }
    }

    /**
     * Posts uid, userName and sms=true. Errors are only logged, so the screen keeps its initial
     * contents.
     */
    private void getSubscribe() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        param.put("userName", username);
        param.put("sms", true);
        OkHttpClientManager.getInstance().postBodyAsyn((Config.getGateWay() + "iTourVoip/getSubscribe"), param, new OkHttpClientManager.ResultCallback<BaseData<SubscribeInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "onError: " + e);

            }

            @Override
            public void onResponse(BaseData<SubscribeInfo> response) {
                if (response != null && response.ok()) {
                    SubscribeInfo info = response.data;
                    if (info == null || info.getUserName() == null) {
                        return;
                    }
                    // Stored before the isFinishing check, so the cache is refreshed even when the
                    // screen is already closing.
                    StorageUtils<SubscribeInfo> sorage = new StorageUtils<>(SubscribeInfo.class, BaiGuoTongApplication.getInstance());
                    sorage.saveByTag(info, UserUtils.getUid() + Config.TYPE);
                    if (isFinishing()) {
                        return;
                    }

                    // The views and the delete button are updated only when a number is present; a
                    // subscription without one leaves number empty and delete inactive.
                    if (info.getPhoneNumber() != null) {
                        number = info.getPhoneNumber();
                        binding.btnDelete.setEnabled(true);
                        binding.tvArea.setText(info.getRegion());
                        if (info.isMmsEnabled()) {
                            binding.tvMms.setText(R.string.支持);
                        } else {
                            binding.tvMms.setText(R.string.不支持);
                        }
                        if (info.isSmsEnabled()) {
                            binding.tvSms.setText(R.string.支持);
                        } else {
                            binding.tvSms.setText(R.string.不支持);
                        }
                        // The number is shown with a "+" in front, while the raw value kept in
                        // number is what unsubscribe sends.
                        binding.tvNumber.setText("+" + info.getPhoneNumber());
                    }

                }
            }
        });
    }

    /**
     * Sends userName and the stored number. Each outcome's toast, and on success the clearing of
     * both stores and finish, happen only while getTvTitle() returns a view.
     */
    private void unsubscribe() {
        Map<String, Object> param = new HashMap<>();
        param.put("userName", username);
        param.put("number", number);
        OkHttpClientManager.getInstance().postBodyAsyn((Config.getGateWay() + "iTourVoip/unsubscribe"), param, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                if (getTvTitle() != null) {
                    Toasters(getResources().getString(R.string.失败));
                }
                Log.i(TAG, "onError: " + e);

            }

            @Override
            public void onResponse(BaseData<Object> response) {
                if (response != null && response.ok()) {
                    if (getTvTitle() != null) {
                        Toasters(getResources().getString(R.string.success));
                        StorageUtils<SubscribeResp> sorage = new StorageUtils<>(SubscribeResp.class, BaiGuoTongApplication.getInstance());
                        sorage.clear();
                        StorageUtils<SubscribeInfo> subscribeStor = new StorageUtils<>(SubscribeInfo.class, BaiGuoTongApplication.getInstance());
                        subscribeStor.clear();
                        finish();
                    }
                } else if (getTvTitle() != null) {
                    Toasters(getResources().getString(R.string.失败));
                }
            }
        });
    }

}
