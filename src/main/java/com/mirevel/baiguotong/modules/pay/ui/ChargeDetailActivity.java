/*
 * Shows the user's purchase records as a paged list with pull-to-refresh and load-more. init sets
 * the title, builds the list and adapter, registers the refresh listener, then fetches page 0 as a
 * refresh. Each request posts pageSize, pageNumber and username to the order-list endpoint. The
 * callback stops the matching indicator, then either replaces or appends the rows. pageNum is
 * shared between both listener callbacks and the response handler: a refresh resets it to 0, and
 * only a full page advances it.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityChargeDetailBinding;
import com.mirevel.baiguotong.modules.adapter.ChargeDetailAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.bean.ChargeBean;
import com.mirevel.baiguotong.modules.history.BaseBean;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public  class ChargeDetailActivity extends BaseBindingActivity<ActivityChargeDetailBinding> {

    public static final String TAG = "ChargeDetailActivity";

    private ChargeDetailAdapter chargeDetailAdapter;

    /**
     * Index of the next page to request. It rises only after a reply with at least PAGE_SIZE rows,
     * so after a failed or short page the same index is asked for again.
     */
    private int pageNum = 0;
    /**
     * A reply with this many rows or more counts as a full page and keeps load-more enabled.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected ActivityChargeDetailBinding createBinding() {
        return ActivityChargeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.购买记录);
        initView();
        initData();
        pageNum = 0;
        // The first fetch runs as a refresh, so the adapter's list is replaced rather than
        // appended to.
        requestData(true);
    }

    private void initView() {
        // The adapter starts with no rows, so the empty view set below shows until a response
        // fills it.
        chargeDetailAdapter = new ChargeDetailAdapter(null);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(chargeDetailAdapter);
        chargeDetailAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_charge_detail, null));
    }

    private void initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down restarts from the first page, and the refresh flag makes the result
                // replace the list.
                pageNum = 0;
                requestData(true);
            }
        });
    }


    /**
     * isRefresh picks which indicator to finish, and whether rows replace the list (setList) or
     * are appended (addData).
     */
    private void requestData(final boolean isRefresh) {
        Map<String, String> params = new HashMap<String, String>();
//        pageNumber 第几页， pageSize 一页有多少条记录  username
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("pageNumber", String.valueOf(pageNum));
        // uid comes from the base activity and is sent as the username.
        params.put("username", uid);
        Log.d(TAG, "requestData: " + pageNum);

        OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "itourpay/getOrderList", params,
                new OkHttpClientManager.ResultCallback<BaseBean<ChargeBean>>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i(TAG, "onError: " + e);
                        // On error only the indicator stops. pageNum and the list stay as they
                        // were.
                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(BaseBean<ChargeBean> response) {
                        Log.i(TAG, "onResponse:  pageNum= " + pageNum);
                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                        // A null content or orderList leaves the list, pageNum and the load-more
                        // setting unchanged.
                        if (null != response.content && null != response.content.orderList) {
                            List originObject = response.content.orderList;
                            Log.i(TAG, "onResponse: size = " + originObject.size());
                            // For example, with PAGE_SIZE 20, a reply of 20 rows moves pageNum
                            // from 0 to 1 and keeps load-more on. A reply of 7 rows is still
                            // shown, but pageNum stays the same and load-more is switched off.
                            if (originObject.size() >= PAGE_SIZE) {
                                if (isRefresh) {
                                    chargeDetailAdapter.setList(originObject);
                                } else {
                                    chargeDetailAdapter.addData(originObject);
                                }
                                pageNum++;
                                binding.refreshLayout.setEnableLoadMore(true);
                            } else {
                                if (isRefresh) {
                                    chargeDetailAdapter.setList(originObject);
                                } else {
                                    chargeDetailAdapter.addData(originObject);
                                }
                                binding.refreshLayout.setEnableLoadMore(false);
                            }
                            // The check uses the adapter's item count after the update. For
                            // example, a refresh returning zero rows hides the list, and INVISIBLE
                            // keeps its layout space.
                            if (chargeDetailAdapter.getItemCount() > 0) {
                                binding.mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                binding.mRecyclerView.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
    }

}
