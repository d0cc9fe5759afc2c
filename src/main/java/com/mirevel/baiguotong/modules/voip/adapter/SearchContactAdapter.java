/*
 * Lists the contacts that match a search and colours each occurrence of the current keyword inside
 * the phone number; setKeyWord stores the keyword that later binds read.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.CallContact;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchContactAdapter extends BaseQuickAdapter<CallContact, BaseViewHolder> {
    private String keyWord;

    public SearchContactAdapter(List<CallContact> data) {
        super(R.layout.voip_item_search_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallContact item) {

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phoneNum, highLightKeyWord(item.getTelPhone()));
    }

    /**
     * Returns the number unstyled when the keyword is empty or absent. Otherwise every literal
     * occurrence gets a text_theme colour span, so "800" in "13800138000" colours ranges 2–5 and
     * 7–10. The text must be non-null.
     */
    private SpannableString highLightKeyWord(String text) {
        SpannableString spannable = new SpannableString(text);

        if (TextUtils.isEmpty(keyWord) || !text.contains(keyWord)) {
            return spannable;
        }

        try {
            // The keyword is matched literally, e.g. "+86" must not be read as a regex
            Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
            Matcher matcher = pattern.matcher(spannable);

            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto text inserted at
                // either edge.
                spannable.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.text_theme)),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception e) {

        }

        // Any exception while spanning is swallowed, and the spans already set are returned.
        return spannable;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
