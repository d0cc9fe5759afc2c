/*
 * Binds a grouped list of charge records to two row layouts: type 0 rows show a day heading and
 * type 1 rows show one record's description, time, status and point amount. convert picks the
 * branch from each item's type. Two private helpers turn the record's goodsId and status codes
 * into text from string resources. Both branches parse createTime as a long, so a non-numeric
 * value throws NumberFormatException during binding.
 */
package com.mirevel.baiguotong.modules.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.bean.ChargeDetail;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.List;

public class ChargeDetailAdapter extends BaseMultiItemQuickAdapter<ChargeDetail, BaseViewHolder> {
    public ChargeDetailAdapter(List<ChargeDetail> data) {
        super(data);
        // Item type 0 uses the heading layout and type 1 the record layout; no layout is
        // registered for any other value that getItemType returns.
        addItemType(0, R.layout.item_charge_detail_title);
        addItemType(1, R.layout.item_charge_detail_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeDetail item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv, SystemUtil.formatDateDay(Long.parseLong(item.createTime)));
                break;
            case 1:
                // The divider is hidden only on the last row of the adapter. A non-empty point
                // gets a "+" prefix after passing through SystemUtil.div with 100 and 2. An empty
                // or null point is shown unchanged, with no sign.
                helper.setText(R.id.tv_content,setContent(item))
                        .setText(R.id.tv_timeStamp,SystemUtil.formatDate(Long.parseLong(item.createTime)))
                        .setText(R.id.tv_status,getStatus(item.status))
                        .setGone(R.id.divider,getItemPosition(item) == getItemCount()-1)
                        .setText(R.id.tv_point,!TextUtils.isEmpty(item.point) ? "+"+SystemUtil.div(Double.parseDouble(item.point),100,2) : item.point);
                break;
        }
    }

    /**
     * Maps each goodsId from "1" to "9" to a fixed string resource. For "3" it also appends a
     * space and the record's body after a dash. Any other goodsId, including null, falls back to
     * the same resource as "1".
     */
    private String setContent(ChargeDetail item){
        String content;
        if("1".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.充值点数);
        }else if("2".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.亲爱的翻译官充值);
        }else if("3".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.转账) + "-" + getContext().getResources().getString(R.string.来自) + " " + item.body;
        }else if("4".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.充值卡);
        }else if("5".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.代金券);
        }else if("6".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.参与问卷);
        }else if("7".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.人工译员订单充值);
        }else if("8".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.充值赠送点数);
        }else if("9".equals(item.goodsId)){
            content = getContext().getResources().getString(R.string.佣金转入);
        }else {
            content = getContext().getResources().getString(R.string.充值点数);
        }
        return content;
    }

    /**
     * A status code that matches no case yields an empty string. status must not be null, because
     * a switch on a null String throws NullPointerException.
     */
    private String getStatus(String status) {
        String content = "";
        switch (status) {
//            订单状态：0-订单生成，1-支付中，2-支付成功，3-业务成功
            case "0":
                content = getContext().getResources().getString(R.string.订单生成);
                break;
            case "1":
                content = getContext().getResources().getString(R.string.支付中);
                break;
            case "2":
                content = getContext().getResources().getString(R.string.支付成功);
                break;
            case "3":
                content = getContext().getResources().getString(R.string.业务处理完成);
                break;
        }
        return content;
    }
}
