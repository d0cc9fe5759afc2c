package com.mirevel.baiguotong.modules.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One recharge order. Amounts and points are strings in hundredths ("1250" is 12.5) and
 * createTime is epoch milliseconds as text. Rows are entries (type 1) unless marked as a day
 * header (type 0).
 */
public class ChargeDetail implements MultiItemEntity {
    public int itemType = 1;
    public String createTime;
    /**
     * 订单状态：0-订单生成，1-支付中，2-支付成功，3-业务成功，4-退款，10-转让，11-获赠
     */
    public String status;
    public String goodsId;
    public String goodsName;
    public String subject;
    public String body;
    public String point;
    public String amount;
    public String currency;

    @Override
    public int getItemType() {
        return itemType;
    }
}
