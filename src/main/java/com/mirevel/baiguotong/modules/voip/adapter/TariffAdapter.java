/*
 * Binds each TariffBean's title, price and USD price into three text views; the constructor takes
 * no data, so items are supplied later through the base adapter.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.TariffBean;

public class TariffAdapter extends BaseQuickAdapter<TariffBean, BaseViewHolder> {
    public TariffAdapter() {
        super(R.layout.item_tariff_bean);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TariffBean tariffBean) {

        baseViewHolder.setText(R.id.tv_name, tariffBean.title)
                .setText(R.id.tv_price, tariffBean.price)
                .setText(R.id.tv_price_usd, tariffBean.usdPrice);
    }
}
