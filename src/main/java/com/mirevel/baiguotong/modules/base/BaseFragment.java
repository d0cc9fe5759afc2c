/*
 * A base fragment for screens that need the signed-in user, shared dialogs and a per-screen
 * service context. onCreateView reads the location values from LoginManage and the current user
 * from UserUtils into protected fields that subclasses read. The toast, progress dialog and wait
 * popup helpers use mActivity or getContext(), so they work only once the fragment is attached and
 * onCreateView has run. Subclasses that set mServerContextId get log saving through
 * saveServiceLog, and on onDestroy an async request tells the gateway the context has ended.
 */
package com.mirevel.baiguotong.modules.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.SharePre;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class BaseFragment extends Fragment {
    public Activity mActivity;
    public ProgressDialog progressDialog;
    /**
     * Left null here; it gates both saveServiceLog and the release request sent from onDestroy,
     * and neither does anything while it is null or empty.
     */
    protected String mServerContextId;
    protected boolean shouldShowSuiteFragment = false;
    protected SharePre sharePre;
    protected long lastClickTime;
    protected User currentUser;
    protected String country;
    protected String longitude;
    protected String latitude;
    protected String username;
    protected String uid;
    protected String mSceneId;
    protected String token;
    protected boolean isTestUser;
    protected long expiredTime;
    protected LxService mLxService;
    protected LanguageData fromLanData;
    protected LanguageData toLanData;
    protected PopupWindow waitPPW;
    /**
     * Minimum gap in milliseconds between two clicks that fastClick accepts.
     */
    protected long timeInterval = 2000;


    public BaseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        sharePre = new SharePre(BaiGuoTongApplication.getInstance(), "login_info", 0);
        country= LoginManage.INSTANCE.getCountryIp();// 国家
        longitude=LoginManage.INSTANCE.longitudeIp();// 经纬度
        latitude= LoginManage.INSTANCE.latitudeIp();
        currentUser = UserUtils.getCurrent();
        // username and uid both hold the value of getUid().
        username = currentUser.getUid();
        uid = currentUser.getUid();
        token = currentUser.getToken();
        String loginType = currentUser.getLoginType();
        // Only the "Anonymous" login type sets isTestUser; nothing here sets it back to false.
        if (loginType.equals("Anonymous")) {
            //游客账号
            isTestUser = true;
        }
        // The parent result is returned, so a subclass that overrides this and calls super first
        // gets the fields above filled before building its own view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
    }

    public void toastShow(int resId) {
        Toast.makeText(mActivity,resId,Toast.LENGTH_LONG).show();
    }
    public void toastShow(String  resId){
        Toast.makeText(mActivity,resId,Toast.LENGTH_LONG).show();
    }

    /**
     * 显示进度条对话框
     */
    public ProgressDialog showProgressDialog() {
        // Each call builds a new dialog and replaces the field, so dismissProgressDialog closes
        // only the most recent one.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(mActivity.getResources().getString(R.string.loading_in));
        progressDialog.show();
        return progressDialog;
    }


    public ProgressDialog showProgressDialog(CharSequence message) {
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(message);
        progressDialog.show();

        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, but releaseContextId returns at once when no context id was set.
        releaseContextId();
    }

    /**
     * Posts the context id and the current time, formatted by SystemUtil, to the gateway release
     * endpoint; both callbacks are empty, so the response and any error are ignored.
     */
    private void releaseContextId() {
        if (TextUtils.isEmpty(mServerContextId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("contextId", mServerContextId);
        map.put("endTime", SystemUtil.formatDate(System.currentTimeMillis()));
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "statistic/billing/releaseServiceContext", map, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<Object> response) {

            }
        });
    }

    protected void saveServiceLog(String log) {
        if (!TextUtils.isEmpty(mServerContextId)) {
            LogSaveManager.saveLog(mServerContextId, log);
        }
    }

    /**
     * Returns true and shows a toast when called again within timeInterval. Example: a call at
     * 10000 ms passes and stores 10000; a call at 11500 gives 1500 < 2000, so it is rejected and
     * lastClickTime stays 10000; a call at 12100 gives 2100 and passes. The first call always
     * passes because lastClickTime starts at 0.
     */
    protected boolean fastClick() {
        long interval = System.currentTimeMillis() - lastClickTime;
        if (interval < timeInterval) {
            ToastUtil.showLong(getContext(),R.string.请不要频繁点击);
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }
    /**
     * Builds a new focusable, full-screen popup with the wait text on each call and stores it in
     * waitPPW; it is not shown here, so the caller must show it.
     */
    protected PopupWindow getWaitPPW() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.voip_ppw_wait, null);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(R.string.请稍等);
        waitPPW = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        return waitPPW;
    }

    protected void dismissPPW() {
        if (waitPPW != null) {
            waitPPW.dismiss();
        }
    }


}
