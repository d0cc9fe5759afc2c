/*
 * Lists the user's suites from the gateway's userSuiteInfo endpoint and lets the user choose one
 * to cancel. init creates the adapter over an empty list, and the asynchronous response then
 * replaces its contents. The selected suite is kept in mSuiteInfo, which is set either by a tap or
 * automatically when exactly one suite is returned. The cancel button needs a selection and then
 * shows a confirmation popup. On confirmation, the selection's order id is posted to cancelSuite,
 * and the screen finishes on success.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivitySuiteDetailBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.pay.adapter.SuiteAdapter;
import com.mirevel.baiguotong.modules.pay.bean.SuiteInfo;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class SuiteDetailActivity extends BaseBindingActivity<ActivitySuiteDetailBinding> {
    private final String TAG = "SuiteDetailActivity";
    /**
     * Replaced by response.data when the fetch succeeds.
     */
    private List<SuiteInfo> list;
    private SuiteAdapter suiteAdapter;
    /**
     * Null until a tap or a single-result response sets it; unsubscribe reads its order id.
     */
    private SuiteInfo mSuiteInfo;

    @Override
    protected ActivitySuiteDetailBinding createBinding() {
        return ActivitySuiteDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.套餐详情);

        list = new ArrayList<>();
        suiteAdapter = new SuiteAdapter(list);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(suiteAdapter);
        suiteAdapter.setOnItemClickListener((adapter, view, position) -> {
            SuiteInfo suite = (SuiteInfo) adapter.getItem(position);
            if (suite != null) {
                // Items with status 5 cannot be chosen; the tap returns before the highlight or
                // the selection changes.
                if (suite.getStatus() == 5) {
                    return;
                }
                suiteAdapter.setSelected(position);
                mSuiteInfo = suite;
            }
        });
        // Started after the adapter is attached so the response has a list to refill.
        getSuiteInfo();
        binding.btnCancel.setOnClickListener(view -> {
            // Without a selection there is no order id to send, so the user only gets a prompt.
            if (mSuiteInfo == null) {
                ToastUtil.showLong(mContext, R.string.请选择一个套餐);
                return;
            }
            // unsubscribe runs only from the popup's confirm callback, never directly from the
            // button.
            getTipsPPW(getString(R.string.退订套餐提醒), view1 -> {
                unsubscribe();
            }).showAsDropDown(getTvTitle());
        });
    }

    private void getSuiteInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", uid);
        params.put("lan", AppUtil.languageType);

        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/suite/userSuiteInfo", params, new OkHttpClientManager.ResultCallback<BaseData<List<SuiteInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "onError: " + e);
                ToastUtil.showShort(SuiteDetailActivity.this, R.string.error);
            }

            @Override
            public void onResponse(BaseData<List<SuiteInfo>> response) {
                if (response == null) return;

                if (response.ok()) {
                    list = response.data;
                    // With exactly one suite, cancel works without a tap; with two or more, the
                    // user must pick one.
                    if (list != null && list.size() == 1) {
                        mSuiteInfo = list.get(0);
                    }
                    if (suiteAdapter != null) {
                        suiteAdapter.setList(list);
                        boolean isCancel = false;
                        // The button shows if any suite has a status other than 5; for example,
                        // statuses [5,5] hide it and [5,1] show it.
                        for (SuiteInfo suite : list) {
                            if (suite.getStatus() != 5) {
                                isCancel = true;
                                break;
                            }
                        }
                        binding.btnCancel.setVisibility(isCancel ? View.VISIBLE : View.GONE);
                    }
                } else {
                    ToastUtil.showShort(SuiteDetailActivity.this, R.string.error);
                }
            }
        });
    }

    private void unsubscribe() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", uid);
        // Not null here, because the button handler returns before the popup when nothing is
        // selected.
        params.put("orderId", mSuiteInfo.getOrderId());
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourUser/suite/cancelSuite", params, new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseData<Object> response) {
                if (response == null) return;
                if (response.ok()) {
                    // The toast is shown only while the title view still exists.
                    if (getTvTitle() != null) {
                        ToastUtil.showShort(SuiteDetailActivity.this, R.string.success);
                    }
                    // Finishes only on an ok response; a failed cancel leaves the list on screen.
                    finish();
                }
            }
        });
    }
}
