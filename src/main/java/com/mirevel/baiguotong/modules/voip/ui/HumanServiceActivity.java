/*
 * Lists the human translation services fetched from the gateway and opens a screen for the item
 * tapped. init sets up the adapter and list, starts the asynchronous request, and attaches the
 * click handler. The response callback fills the adapter. Network failures, null responses and
 * server error codes are reported to the user instead.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityHumanServiceBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.voip.adapter.HumanServiceAdapter;
import com.mirevel.baiguotong.modules.voip.bean.HumanService;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class HumanServiceActivity extends BaseBindingActivity<ActivityHumanServiceBinding> {
    private static final String TAG = "HumanServiceActivity";

    /**
     * Created in init before the request is sent, so it exists when the response callback fills
     * it.
     */
    private HumanServiceAdapter adapter;


    @Override
    protected ActivityHumanServiceBinding createBinding() {
        return ActivityHumanServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        topBinding.tvTitle.setText(R.string.真人翻译);
        adapter = new HumanServiceAdapter(R.layout.item_human_service);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(adapter);
        getHumanService();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                // Position 0 opens the translation screen, passing only the item's name as title.
                // Every other position opens the detail screen with both the item's name and
                // content.
                HumanService data = (HumanService) adapter.getItem(position);
                if (position == 0) {
                    startActivity(new Intent(HumanServiceActivity.this, HumanTranslateActivity.class).putExtra("title", data.name));
                } else {
                    Intent intent = new Intent(HumanServiceActivity.this, HumanServiceDetailActivity.class);
                    intent.putExtra("title", data.name);
                    intent.putExtra("content", data.content);
                    startActivity(intent);
                }
            }
        });
    }


    private void getHumanService() {
        Map<String, String> params = new HashMap<>();
        // Posts the user id held by the base class and the current UI language type as request
        // parameters to the getHumanTranslation endpoint.
        params.put("uid", uid);
        params.put("uiLang", AppUtil.languageType);
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/getHumanTranslation", params, new OkHttpClientManager.ResultCallback<BaseData<List<HumanService>>>() {
            @Override
            public void onError(Request request, Exception e) {
                // The exception is logged and the user sees a network-error toast; the list is
                // left as it was.
                Log.w(TAG, "onError: " + e);
                ToastUtil.showShort(HumanServiceActivity.this, R.string.网络异常);
            }

            @Override
            public void onResponse(BaseData<List<HumanService>> response) {
                // A null response is treated like a network failure. A response that is not ok
                // shows the message for its error code. An ok response replaces the whole list
                // with response.data.
                if (response == null) {
                    ToastUtil.showShort(HumanServiceActivity.this, R.string.网络异常);
                    return;
                }
                if (response.ok()) {
                    adapter.setList(response.data);
                } else {
                    ErrorCodesUtil.getInstance().showShotErrorCode(response.code, HumanServiceActivity.this);
                }
            }
        });
    }

}
