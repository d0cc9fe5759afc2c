/*
 * Builds one text block per transcript entry and sets it beside the entry's creation time, which
 * is shown as a full date and time.
 */
package com.mirevel.baiguotong.modules.meeting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.meeting.bean.HistoryMeetingText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The transcript of a past meeting, one spoken line with its translation per row.
 */
public class HistoryAdapter extends BaseQuickAdapter<HistoryMeetingText, BaseViewHolder> {

    public HistoryAdapter(int layoutResId, List<HistoryMeetingText> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryMeetingText item) {
        // For example, nickname "Ann", content "Hi" and translation "Hola" give "Ann: Hi" with
        // "Hola" on the next line. An empty translation adds nothing.
        String text = item.nickname + ": " + item.content;
        if (!TextUtils.isEmpty(item.translation)) {
            text += "\n" + item.translation;
        }
        // createTime is read as epoch milliseconds and formatted in the default locale and time
        // zone.
        helper.setText(R.id.tv_title, text)
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(item.createTime)));
    }
}
