/*
 * Binds each message to a speaker, a clock time and a highlighted body. setKey stores one search
 * key for every row and then redraws the whole list, so each visible row is bound again by convert
 * and marked with the new key.
 */
package com.mirevel.baiguotong.modules.meeting.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.utils.KeyWordUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The meeting's full transcript: speaker (jsonExtra), time, the line and its translation, with
 * the search key marked.
 */
public class FullTextAdapter extends BaseQuickAdapter<MsgData, BaseViewHolder> {
    private String key;

    public FullTextAdapter(int layoutResId, List<MsgData> data) {
        super(layoutResId, data);
    }

    public void setKey(String key) {
        this.key = key;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        int color = getContext().getResources().getColor(R.color.theme_color);
        // The content and the translation each go through the same highlighter with the same key,
        // so a match in either one is colored. A translation is added on its own line only when it
        // is not empty.
        SpannableStringBuilder text = new SpannableStringBuilder(KeyWordUtil.matcherSearchTitle(color, item.getContent(), key));
        if (!TextUtils.isEmpty(item.getTranslation())) {
            text.append("\n").append(KeyWordUtil.matcherSearchTitle(color, item.getTranslation(), key));
        }
        String time = "";
        // message_time is parsed as epoch milliseconds from a decimal string and shown as a
        // 24-hour clock in the default time zone. An empty value leaves the time blank.
        if (!TextUtils.isEmpty(item.getMessage_time())) {
            time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(item.getMessage_time())));
        }
        helper.setText(R.id.tv_name, item.getJsonExtra())
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_content, text);
    }
}
