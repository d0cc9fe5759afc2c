/*
 * Shows a suite offer screen built from a list of suite details, which come either from the
 * launching Intent under "SuiteDetailList" or, when that is empty, from the gateway's
 * getAmountInfo endpoint. The first detail's description is JSON holding content rows, buttons, a
 * price rate and description text. The content rows fill one list, with a footer that shows the
 * price rate in bold and larger type followed by the description, and the buttons fill a second
 * list. Tapping a button opens CheckoutActivity with the detail whose suite id matches. EventBus
 * registration in init pairs with unregistration in onDestroy, and a VipEvent closes the screen.
 */
package com.mirevel.baiguotong.modules.pay.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ItemSuite49Binding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.event.VipEvent;
import com.mirevel.baiguotong.modules.pay.adapter.ButtonAdapter;
import com.mirevel.baiguotong.modules.pay.adapter.SuiteContentAdapter;
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo;
import com.mirevel.baiguotong.modules.pay.bean.SuiteButton;
import com.mirevel.baiguotong.modules.pay.bean.SuiteContent;
import com.mirevel.baiguotong.modules.pay.bean.SuiteDetail;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuiteActivity extends BaseBindingActivity<ItemSuite49Binding> {
    private final String TAG = "SuiteActivity";
    /**
     * Shared by init, the network callback and the button click handler; only element 0 shapes the
     * layout, but clicks search the whole list.
     */
    private List<SuiteDetail> list;

    @Override
    protected ItemSuite49Binding createBinding() {
        return ItemSuite49Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Registered first so a VipEvent can close this screen even while the fallback request is
        // still pending.
        EventBus.getDefault().register(this);
        // Same key this screen writes when it starts checkout, so both sides must agree on it.
        list = getIntent().getParcelableArrayListExtra("SuiteDetailList");
        if (list != null && list.size() > 0) {
            initView();
        } else {
            // Nothing usable was passed in, so initView waits until the server returns a non-empty
            // suite list.
            getAmountInfo();
        }
        binding.imgClose.setOnClickListener(v -> finish());
    }

    /**
     * 获取套餐
     */
    private void getAmountInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "Android");
        params.put("userId", uid);
        params.put("uilang", AppUtil.languageType);
        params.put("currency", "USD");
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "itourpay/getAmountInfo", params, new OkHttpClientManager.ResultCallback<BaseData<AmountInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors are only logged, so the screen stays empty with just the close button
                // working.
                Log.i(TAG, "onError: " + e);
            }

            @Override
            public void onResponse(BaseData<AmountInfo> response) {
                if (response == null || !response.ok() || response.data == null) return;
                if (response.data.getLxSuiteInfo() == null) return;

                List<SuiteDetail> list = response.data.getLxSuiteInfo();
                // The binding check keeps a late response from touching views that are gone.
                if (list != null && list.size() > 0 && binding != null) {
                    // Assigns the field, which the local name shadows, so the click handler
                    // searches the fetched details.
                    SuiteActivity.this.list = list;
                    initView();
                }
            }
        });
    }

    private void initView() {
        try {
            // Any malformed JSON or missing key throws into the catch below, and the lists then
            // stay unset.
            JSONObject jsonObject = JSONObject.parseObject(list.get(0).getDescription());
            List<SuiteContent> contentList = JSONObject.parseArray(jsonObject.getString("contentList"), SuiteContent.class);
            List<SuiteButton> buttonList = JSONObject.parseArray(jsonObject.getString("buttonList"), SuiteButton.class);
            String priceRate = jsonObject.getString("priceRate");//优惠折扣
            String desc = jsonObject.getString("description");

            binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            SuiteContentAdapter mAdapter = new SuiteContentAdapter(contentList);
            binding.mRecyclerView.setAdapter(mAdapter);

            ButtonAdapter btnAdapter = new ButtonAdapter(buttonList);
            binding.btnRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.btnRecyclerView.setAdapter(btnAdapter);

            // The spans cover only the first priceRate.length() characters; for example, priceRate
            // "20%" plus desc "off" gives "20%off" with characters 0 to 3 bold and sized 18dp.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(priceRate + desc);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // This AbsoluteSizeSpan constructor takes pixels, hence the dp2px conversion.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SystemUtil.dp2px(this, 18));
            stringBuilder.setSpan(styleSpan, 0, priceRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(sizeSpan, 0, priceRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Inflated with no parent because the adapter attaches it as a footer.
            @SuppressLint("InflateParams") View footer = LayoutInflater.from(this).inflate(R.layout.foot_suite_description, null);
            TextView tv_content = footer.findViewById(R.id.tv_content);
            tv_content.setText(stringBuilder);
            mAdapter.setFooterView(footer);
            btnAdapter.setOnItemClickListener((adapter, view, position) -> {
                SuiteButton item = (SuiteButton) adapter.getItem(position);
                if (item != null) {
                    for (SuiteDetail detail : list) {
                        // Ids are compared with ==, and the break means the first matching detail
                        // wins.
                        if (detail.getSuiteId() == item.getSuiteId()) {
                            Intent intent = new Intent(SuiteActivity.this, CheckoutActivity.class);
                            ArrayList<SuiteDetail> mSuiteDetail = new ArrayList<>();
                            mSuiteDetail.add(detail);
                            // A one-element list under the same key, so CheckoutActivity reads it
                            // the way init reads its own extra.
                            intent.putParcelableArrayListExtra("SuiteDetailList", mSuiteDetail);
                            startActivity(intent);
                            break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onVipEvent(VipEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in init so the bus drops this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
