package com.mirevel.baiguotong.utils;

import android.content.Context;

import com.mirevel.baiguotong.api.ResponseResult;
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * The membership plans on sale (iTourUser/getSuiteInfo).
 */
public class SuiteUtils {
    private static final SuiteUtils INSTANCE = new SuiteUtils();

    public interface SuiteListener {
        /**
         * @param suiteInfo the plans, or null when they could not be had
         */
        void onSuite(List<PlanItemDetail> suiteInfo);
    }

    private SuiteUtils() {
    }

    public static SuiteUtils getInstance() {
        return INSTANCE;
    }

    public void getSuiteList(Context context, SuiteListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtils.getUid());
        params.put("id", System.currentTimeMillis());
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/getSuiteInfo", params,
                new OkHttpClientManager.ResultCallback<ResponseResult<List<PlanItemDetail>>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showShort(context, com.mirevel.baiguotong.R.string.网络异常);
                        listener.onSuite(null);
                    }

                    @Override
                    public void onResponse(ResponseResult<List<PlanItemDetail>> response) {
                        listener.onSuite(response != null && response.okData() ? response.getData() : null);
                    }
                });
    }
}
