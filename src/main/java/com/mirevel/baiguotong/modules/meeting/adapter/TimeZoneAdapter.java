/*
 * Binds each time zone's offset, taken from getMsgId, and its name, taken from getMsgContent,
 * through the keyword highlighter with one shared key.
 */
package com.mirevel.baiguotong.modules.meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.meeting.bean.TimeZoneBean;
import com.mirevel.baiguotong.utils.KeyWordUtil;

import java.util.List;

/**
 * Time zones with the search key marked in the offset and the name.
 */
public class TimeZoneAdapter extends BaseQuickAdapter<TimeZoneBean, BaseViewHolder> {
    private String key;

    public TimeZoneAdapter(List<TimeZoneBean> data) {
        super(R.layout.item_timezone, data);
    }

    /**
     * This only stores the key. Rows already on screen keep their old marking until they are bound
     * again.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeZoneBean item) {
        // The theme color is read on every bind and is used for both highlighted fields.
        int color = getContext().getResources().getColor(R.color.theme_color);
        helper.setText(R.id.tv_gmt, KeyWordUtil.matcherSearchTitle(color, item.getMsgId(), key))
                .setText(R.id.tv_title, KeyWordUtil.matcherSearchTitle(color, item.getMsgContent(), key));
    }
}
