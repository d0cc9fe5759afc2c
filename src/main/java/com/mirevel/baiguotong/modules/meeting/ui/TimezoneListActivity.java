/*
 * Shows a searchable list of time zones fetched from the gateway and sends the tapped one through
 * EventBus before closing. init sets up the list and the search box, then starts the request. A
 * successful response replaces the full list. Each text change filters that full list into a
 * separate result list for the adapter, so the full list itself is never narrowed.
 */
package com.mirevel.baiguotong.modules.meeting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityTimezoneListBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.meeting.adapter.TimeZoneAdapter;
import com.mirevel.baiguotong.modules.meeting.bean.TimeZoneBean;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class TimezoneListActivity extends BaseBindingActivity<ActivityTimezoneListBinding> {

    private TimeZoneAdapter adapter;
    /**
     * Full, unfiltered list from the last successful response; it starts empty, so anything typed
     * before the response arrives matches nothing.
     */
    private List<TimeZoneBean> list;

    @Override
    protected ActivityTimezoneListBinding createBinding() {
        return ActivityTimezoneListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.时区);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new TimeZoneAdapter(list);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TimeZoneBean timeZoneBean = (TimeZoneBean) adapter.getItem(position);
            //通过eventbus传值
            EventBus.getDefault().post(timeZoneBean);
            // Finishing right after posting means the receiver must already be registered for
            // TimeZoneBean events; no result intent is set.
            finish();
        });

        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every character change, including deleting back to an empty
                // box.
                doSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getTimezoneList();
    }

    private void doSearch(String key) {
        adapter.setKey(key);
        if(TextUtils.isEmpty(key)) {
            adapter.setList(list);
            return;
        }
        List<TimeZoneBean> searchList = new ArrayList<>();
        int size = list.size();
        for(int i = 0; i < size; i++) {
            TimeZoneBean bean = list.get(i);
            // Case-sensitive substring match on either field; for example key "GMT" keeps an entry
            // whose content has "GMT+08:00" but not one that only has "gmt+08:00".
            if(bean.getMsgId().contains(key) || bean.getMsgContent().contains(key)) {
                searchList.add(bean);
            }
        }
        adapter.setList(searchList);
    }

    private void getTimezoneList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uiLang", AppUtil.languageType);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "gateway/getTimezoneList", map, new OkHttpClientManager.ResultCallback<BaseData<List<TimeZoneBean>>>() {
            @Override
            public void onResponse(BaseData<List<TimeZoneBean>> response) {
                // A null or not-ok response leaves the current list as it is and shows no message;
                // only transport errors reach onError.
                if (response == null || !response.ok()) {
                    return;
                }
                // The reference is replaced, so later searches filter the new data; text already
                // in the search box is not applied again, and the full list is shown.
                list = response.data;
                adapter.setList(list);
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showShort(TimezoneListActivity.this, R.string.网络异常);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including right after a
        // selection calls finish.
        SystemUtil.hideSoftKeyboard(this, binding.editSearch);
    }

}
