/*
 * Shows the meeting records of the group id passed in the intent, one page at a time. Each request
 * posts groupId, pageNo and pageSize to the gateway getMeetingRecords endpoint. Pull-to-refresh
 * resets to page 1 and replaces the list, and load-more appends to it. The page number advances
 * only after a full page, and a short page turns load-more off.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityHistoryMeetingBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.meeting.adapter.HistoryAdapter;
import com.mirevel.baiguotong.modules.meeting.bean.HistoryMeetingText;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class HistoryMeetingActivity extends BaseBindingActivity<ActivityHistoryMeetingBinding> {
    /**
     * Next page to request, starting at 1; it only moves forward after a full page.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private HistoryAdapter adapter;
    private String groupId;

    @Override
    protected ActivityHistoryMeetingBinding createBinding() {
        return ActivityHistoryMeetingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        groupId = getIntent().getStringExtra("groupId");
        initView();
        setTvTitle(R.string.会议记录);
        getMeetingRecords(true);
    }

    private void initView() {
        // The adapter starts with null data and is filled by responses.
        adapter = new HistoryAdapter(R.layout.item_full_text_history, null);
        binding.mRecyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMeetingRecords(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so a refresh always fetches the first page.
                pageNo = 1;
                getMeetingRecords(true);
            }
        });
    }

    /**
     * isRefresh picks which indicator to stop and whether to replace or append. With pageSize 20,
     * a reply of 20 items moves pageNo from 1 to 2 and keeps load-more on; a reply of 7 items
     * leaves pageNo unchanged and turns load-more off.
     */
    private void getMeetingRecords(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "imserver/getMeetingRecords", map, new OkHttpClientManager.ResultCallback<BaseData<List<HistoryMeetingText>>>() {

            @Override
            public void onError(Request request, Exception e) {
                // On error only the indicator stops; the list and pageNo stay as they were.
                if (isRefresh)
                    binding.refreshLayout.finishRefresh();
                else
                    binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(BaseData<List<HistoryMeetingText>> response) {
                if (isRefresh)
                    binding.refreshLayout.finishRefresh();
                else
                    binding.refreshLayout.finishLoadMore();
                // A null response or null data leaves the list and paging state unchanged.
                if (response != null && response.data != null) {
                    List<HistoryMeetingText> data = response.data;
                    if (data.size() >= pageSize) {
                        if (isRefresh) {
                            adapter.setList(data);
                        } else {
                            adapter.addData(data);
                        }

                        pageNo++;
                        binding.refreshLayout.setEnableLoadMore(true);
                    } else {
                        if (isRefresh) {
                            adapter.setList(data);
                        } else {
                            adapter.addData(data);
                        }
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                }
                // The list becomes visible once it holds any item, and nothing here hides it
                // again.
                if (adapter.getItemCount() > 0) {
                    binding.mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
