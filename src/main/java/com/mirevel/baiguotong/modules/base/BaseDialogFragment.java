/*
 * Base DialogFragment that loads the stored country, coordinates and current user into fields when
 * its view is created, then offers toast and progress-dialog helpers built on the host activity.
 * Subclasses can set mServerContextId; while it is non-empty, saveServiceLog records logs against
 * it, and onDestroy reports its end to the billing gateway with a fire-and-forget POST.
 */
package com.mirevel.baiguotong.modules.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.login.LoginManage;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.SharePre;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class BaseDialogFragment extends DialogFragment {
    public Activity mActivity;
    /**
     * Stay null until onCreateView; uid, token and username are set only when a current user
     * exists, and username and uid hold the same value.
     */
    protected String country,uid,token,longitude,latitude,username;
    /**
     * Set true only for an "Anonymous" login type; otherwise it keeps its default false.
     */
    protected boolean isTestUser;
    protected User currentUser;
    public ProgressDialog progressDialog;
    protected SharePre sharePre;
    /**
     * Empty or null means no server context: nothing is released on destroy and saveServiceLog
     * writes nothing.
     */
    protected String mServerContextId;
    protected LanguageData fromLanData,toLanData;
    protected long expiredTime;

    protected String mSceneId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mActivity is first assigned here, so toastShow and the progress helpers need
        // onCreateView to have run.
        mActivity =getActivity();
        //访问登录信息sharepreference
        sharePre = new SharePre(BaiGuoTongApplication.getInstance(),"login_info", Context.MODE_PRIVATE);
        //取出本地存储的国家和经纬度
        country = LoginManage.INSTANCE.getCountryIp();
        longitude = LoginManage.INSTANCE.longitudeIp();
        latitude = LoginManage.INSTANCE.latitudeIp();
        //取出本地存储的用户信息
        currentUser = UserUtils.getCurrent();
        if (currentUser != null) {
            username = currentUser.getUid();
            uid = currentUser.getUid();
            token = currentUser.getToken();
            if (currentUser.getLoginType().equals("Anonymous")){
                isTestUser = true;
            }
        }
        // Returns whatever DialogFragment's default produces; this method only loads state.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reassigned after view creation so later helpers use the current host activity.
        mActivity=getActivity();
    }

    public void toastShow(int resId) {
        Toast.makeText(mActivity, resId, Toast.LENGTH_LONG).show();
    }

    public void toastShow(String resId) {
        Toast.makeText(mActivity, resId, Toast.LENGTH_LONG).show();
    }
    /**
     * Each call creates a new dialog and overwrites progressDialog, so dismissProgressDialog only
     * reaches the most recent one.
     */
    public ProgressDialog showProgressDialog(){
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(mActivity.getResources().getString(R.string.loading_in));
        progressDialog.show();
        return progressDialog;
    }
    public ProgressDialog showProgressDialog(CharSequence msg){
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(msg);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Does nothing if no dialog was created or it is already hidden.
     */
    public void dismissProgressDialog(){
        if (progressDialog!=null){
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the fragment's own teardown; the request it sends is asynchronous and is not
        // awaited.
        releaseContextId();
    }
    private void releaseContextId(){
        // TextUtils.isEmpty covers both null and "", so no request goes out without a context id.
        if (TextUtils.isEmpty(mServerContextId)) {
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("contextId",mServerContextId);
        // The end time is the current clock time, formatted by SystemUtil at the moment of
        // release.
        params.put("endTime", SystemUtil.formatDate(System.currentTimeMillis()));
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay()+"statistic/billing/releaseServiceContext", params,new OkHttpClientManager.ResultCallback<BaseData<Object>>(){

            // Errors and responses are ignored; the release is attempted once with no retry.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<Object> response) {

            }
        });
    }

    /**
     * Logs are kept only against an existing context id; without one the JSON is dropped.
     */
    protected void saveServiceLog(String json){
        if (!TextUtils.isEmpty(mServerContextId)) {
            LogSaveManager.saveLog(mServerContextId,json);
        }
    }
}
