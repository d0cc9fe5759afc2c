package com.mirevel.baiguotong.modules.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;

/**
 * One consumption record. Type 0 rows are group headers showing content; type 1 rows are
 * entries. amount is in hundredths as text, time is the used quantity (minutes, characters,
 * tokens, pages or counts depending on serviceType) and createTime is epoch milliseconds.
 */
public class ConsumerDetail implements MultiItemEntity {
    public int itemType = 1;
    public String content;
    public String unit;
    public String createTime;
    public String amount;
    public long time;
    public String serviceType;
    /**
     * 5 refund, 10 earbuds unbound (deducted), 11 earbuds bound (gift).
     */
    public int type;
    public String body;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Text services are billed by characters, not minutes.
     */
    public boolean isText() {
        if (serviceType == null) {
            return false;
        }
        return serviceType.equals(String.valueOf(LxService.TEXT.id()))
                || serviceType.equals(String.valueOf(LxService.IMP2PMESSAGE.id()))
                || serviceType.equals(String.valueOf(LxService.IMP2GMESSAGE.id()))
                || serviceType.equals(String.valueOf(LxService.DICTIONARY.id()))
                || serviceType.equals(String.valueOf(LxService.WEB.id()))
                || serviceType.equals(String.valueOf(LxService.SMS.id()));
    }
}
