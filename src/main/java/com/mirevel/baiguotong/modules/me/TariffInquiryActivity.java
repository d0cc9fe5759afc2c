/*
 * Shows the price list: init sets up the RecyclerView with a TariffAdapter and a tappable header,
 * then posts the uid to the gateway's keymanager/getPriceWithService endpoint. The asynchronous
 * reply is filtered by numeric serviceId, and the entries that survive replace the adapter's list.
 * TariffAdapter then turns each entry into a name and price row. If the reply is null or not ok,
 * setList is never called, so the list keeps whatever it showed before.
 */
package com.mirevel.baiguotong.modules.me;

import android.content.Intent;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityTariffInquiryBinding;
import com.mirevel.baiguotong.databinding.HeaderItemTariffBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.me.adapter.TariffAdapter;
import com.mirevel.baiguotong.modules.me.bean.Tariff;
import com.mirevel.baiguotong.modules.voip.ui.TariffActivity;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class TariffInquiryActivity extends BaseBindingActivity<ActivityTariffInquiryBinding> {

    private TariffAdapter adapter;

    @Override
    protected ActivityTariffInquiryBinding createBinding() {
        return ActivityTariffInquiryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.资费查询);
        // The adapter is built with only a layout, so it starts empty until the network reply
        // fills it.
        adapter = new TariffAdapter(R.layout.item_tariff);
        binding.mRcv.setAdapter(adapter);
        HeaderItemTariffBinding headerItemTariffBinding = HeaderItemTariffBinding.inflate(getLayoutInflater());
        // The header is added before any data arrives, so it appears even while the list is still
        // empty.
        adapter.addHeaderView(headerItemTariffBinding.getRoot());
        headerItemTariffBinding.getRoot().setOnClickListener(v -> startActivity(new Intent(mContext, TariffActivity.class)));
        getPriceWithService();
    }

    private void getPriceWithService() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // Runs asynchronously; onResponse is the only place the adapter's list is replaced.
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "keymanager/getPriceWithService", params, new OkHttpClientManager.ResultCallback<BaseData<List<Tariff>>>() {
            @Override
            public void onResponse(BaseData<List<Tariff>> response) {
                if (response != null && response.ok()) {
                    List<Tariff> tariffList = new ArrayList<>();
                    for (int i=0; i<response.data.size(); i++) {
                        // serviceId comes back as a string and is parsed once here so the filters
                        // below can compare it numerically.
                        int serviceId=Integer.parseInt(response.data.get(i).serviceId);
                        if (serviceId==12||serviceId==13||serviceId==54||serviceId==63||serviceId==76) {//去除不需要展示的项
                            continue;
                        }
                        // Drops every id above 65 except 72 and 73; for example 70 is skipped,
                        // while 72 goes on to the next check.
                        if(serviceId>65&&(serviceId!=72)&&(serviceId!=73)){
                            continue;
                        }
                        // Because && binds tighter than ||, Config.GOOGLE alone lets any entry
                        // through. Otherwise ids 57, 58, 59, 60 and 73 are dropped, so 73 passes
                        // the check above but only shows when GOOGLE is true.
                        if(Config.GOOGLE||serviceId != 57 && serviceId != 58 && serviceId != 59 && serviceId != 60 && serviceId!=73){
                            tariffList.add(response.data.get(i));
                        }
                    }
                    // Replaces the whole list each time, so a repeated call does not append
                    // duplicates.
                    adapter.setList(tariffList);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

}
