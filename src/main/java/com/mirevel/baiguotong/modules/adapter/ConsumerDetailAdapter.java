/*
 * Binds a grouped consumption list. Type 0 rows show a heading taken from the item's content. Type
 * 1 rows show a service description, the unit, the time, a signed amount and an optional usage
 * figure. The private helpers build each piece of text: getContent layers overrides by type and
 * serviceType, getAmount adds the sign, and surplus picks a label by serviceType. createTime must
 * be numeric and amount must parse as a double, or binding throws.
 */
package com.mirevel.baiguotong.modules.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.bean.ConsumerDetail;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.List;

public class ConsumerDetailAdapter extends BaseMultiItemQuickAdapter<ConsumerDetail, BaseViewHolder> {
    public ConsumerDetailAdapter(List<ConsumerDetail> data) {
        super(data);
        addItemType(0, R.layout.item_consumer_detail_title);
        addItemType(1, R.layout.item_consumer_detail_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerDetail item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv, item.content);
                break;
            case 1:
                // The usage text is visible only when time is positive. It is set in every case,
                // so a recycled row already has current text if it becomes visible again.
                helper.setText(R.id.tv_content, getContent(item))
                        .setText(R.id.tv_unit, item.unit)
                        .setText(R.id.tv_timeStamp, SystemUtil.formatDate(Long.parseLong(item.createTime)))
                        .setText(R.id.tv_point, getAmount(item))
                        .setVisible(R.id.tv_surplus, item.time > 0)
                        .setText(R.id.tv_surplus, surplus(item));
                break;
        }
    }

    /**
     * The branches are tested in order, so isText() wins over any serviceType. Most branches put
     * the label before the count. "74" and "97" put the count first, "81" and "82" join count and
     * label with "/", "3" shows nothing, and any type not listed gets the fallback label resource.
     * Example: serviceType "74" with time 5 gives "5 " followed by the count label.
     */
    private String surplus(ConsumerDetail item) {
        String surplus;
        if (item.isText()) {
            surplus = getContext().getResources().getString(R.string.字符数) + item.time;
        } else if (TextUtils.equals(item.serviceType, "57") || TextUtils.equals(item.serviceType, "58") || TextUtils.equals(item.serviceType, "59") || TextUtils.equals(item.serviceType, "60") || TextUtils.equals(item.serviceType, "67") || TextUtils.equals(item.serviceType, "73")) {
            surplus = getContext().getResources().getString(R.string.token数) + item.time;
        } else if (TextUtils.equals(item.serviceType, "40")) {
            surplus = getContext().getResources().getString(R.string.字符数) + item.time;
        } else if (TextUtils.equals(item.serviceType, "74")) {
            surplus = item.time + " " + getContext().getResources().getString(R.string.次数);
        } else if (TextUtils.equals(item.serviceType, "3")) {
            surplus = "";
        } else if (TextUtils.equals(item.serviceType, "97")) {
            surplus = item.time + getContext().getResources().getString(R.string.页数);
        } else if (TextUtils.equals(item.serviceType, "81") || TextUtils.equals(item.serviceType, "82")) {
            surplus = item.time + "/" + getContext().getResources().getString(R.string.次数);
        } else {
            surplus = getContext().getResources().getString(R.string.分钟数) + item.time;
        }
        return surplus;
    }

    /**
     * The overrides run in order, so later ones win. The base text comes from LxService, or from a
     * fixed literal when serviceType is empty and type is 5. Type 11 then replaces it. serviceType
     * "26", "36", "43", "53" and "87" replace whatever came before, while "24" only appends the
     * recipient from body when body is non-empty. Type 10 replaces everything last. Example: type
     * 11 with serviceType "36" ends as the "36" resource string.
     */
    private String getContent(ConsumerDetail item) {
        String content;
        if (TextUtils.isEmpty(item.serviceType) && item.type == 5){
            content = "已退款";
        } else {
            content = LxService.getDisplayName(getContext(), item.serviceType);
        }
        if (11 == item.type) {
            content = getContext().getString(R.string.耳机绑定赠送点数);
        }
        if ("24".equals(item.serviceType)) {
            if (!TextUtils.isEmpty(item.body)) {
                content += "-" + getContext().getResources().getString(R.string.转给) + item.body;
            }
        } else if ("26".equals(item.serviceType)) {
            content = getContext().getResources().getString(R.string.套餐续订);
        }else if ("36".equals(item.serviceType)) {
            content = getContext().getString(R.string.远程音视频口译);
        }else if ("43".equals(item.serviceType)) {
            content = getContext().getString(R.string.zoom会议);
        }else if ("53".equals(item.serviceType)) {
            content = getContext().getString(R.string.小语种);
        }else if ("87".equals(item.serviceType)) {
            content = getContext().getResources().getString(R.string.电话翻译)+"("+getContext().getResources().getString(R.string.基础翻译)+")";
        }

        if (10 == item.type) {
            content = getContext().getString(R.string.耳机解绑扣除点数);
        }
        return content;
    }

    /**
     * Only type 11 gets a "+" sign; every other type is shown with "-". The number is amount
     * passed through SystemUtil.div with 100 and 2.
     */
    private String getAmount(ConsumerDetail item) {
        String content;
        double amount = SystemUtil.div(Double.parseDouble(item.amount), 100, 2);
        if (11 == item.type) {
            content = "+" + amount;
        } else {
            content = "-" + amount;
        }
        return content;
    }

    /**
     * Scans LxService.values() for the constant whose id, as a string, equals serviceKey, and
     * returns that constant's name() rather than a localized label. A null or empty key, or a key
     * with no match, gives an empty string.
     */
    public String getDisplayName(String serviceKey) {
        if (TextUtils.isEmpty(serviceKey)) {
            return "";
        }
        for (LxService item : LxService.values()) {
            if (serviceKey.equals(String.valueOf(item.id()))) {
                return item.name();
            }
        }
        return "";
    }

}
