/*
 * Shows each ServiceBalance in an item_service_balance row. The title comes from LxService's
 * display name for the item's serviceId, and the time field is shown as it is.
 */
package com.mirevel.baiguotong.modules.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.pay.bean.ServiceBalance;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;

public class ServiceBalanceAdapter extends BaseQuickAdapter<ServiceBalance, BaseViewHolder> {

    public ServiceBalanceAdapter() {
        super(R.layout.item_service_balance);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, ServiceBalance serviceBalance) {
        // Both texts are set again on every bind, so a recycled row never keeps the previous
        // item's values.
        viewHolder.setText(R.id.tv_title, LxService.getDisplayName(getContext(), serviceBalance.serviceId))
                .setText(R.id.tv_time, serviceBalance.time);

    }

}
