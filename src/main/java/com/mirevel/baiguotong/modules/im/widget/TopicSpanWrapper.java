/*
 * Finds phone numbers in a TextView's text and makes each one clickable, with every tap and draw
 * passed to one subclass-supplied span. Construction runs updateClickSpan at once. It first marks
 * each match with a URLSpan holding a tel: URL, then rebuilds the text with all spans cleared and
 * one forwarding ClickableSpan per URLSpan range. Subclasses supply onClick.
 */
package com.mirevel.baiguotong.modules.im.widget;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberMatch;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 会话界面的电话号码的高亮效果
 */
public abstract class TopicSpanWrapper extends ClickableSpan {
    protected Context mContext;
    protected TextView mTextView;

    /**
     * mContext must be assigned before updateClickSpan runs, because the region lookup reads it.
     */
    public TopicSpanWrapper(Context context, TextView textView) {
        this.mContext = context;
        this.mTextView = textView;
        updateClickSpan(textView);
    }

    public void updateClickSpan(TextView textView) {
        CharSequence text = textView.getText();
        Spannable spannable = text instanceof Spannable ? (Spannable) text : SpannableString.valueOf(text);
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country code becomes the default region for numbers written without a country
        // prefix. Locale.US keeps upper-casing independent of the device locale.
        String countryName = manager.getSimCountryIso().toUpperCase(Locale.US);

        // POSSIBLE accepts numbers of a plausible length without full validation. Long.MAX_VALUE
        // puts no practical limit on match attempts.
        Iterable<PhoneNumberMatch> phoneNumbers = util.findNumbers(spannable.toString(), countryName, PhoneNumberUtil.Leniency.POSSIBLE, Long.MAX_VALUE);
        ArrayList<LinkSpec> linkSpecs = new ArrayList<>();
        for (PhoneNumberMatch phoneNumber : phoneNumbers) {
            LinkSpec linkSpec = new LinkSpec();
            String number = phoneNumber.rawString();
            String telPrefix = "tel:";

            // normalizeNumber strips formatting, so "(555) 123-4567" becomes "tel:5551234567".
            linkSpec.url = telPrefix + PhoneNumberUtils.normalizeNumber(number);
            // start and end are offsets into the same string that findNumbers searched, so they
            // line up with spannable.
            linkSpec.start = phoneNumber.start();
            linkSpec.end = phoneNumber.end();

            linkSpecs.add(linkSpec);
        }
        for (LinkSpec linkSpec : linkSpecs) {
            applyLink(linkSpec.url, linkSpec.start, linkSpec.end, spannable);
        }

        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Replace the URL spans with this clickable span over the same ranges
        CharSequence currentTextCharSequence = textView.getText();
        if (currentTextCharSequence instanceof Spannable) {
            int end = currentTextCharSequence.length();
            Spannable spannableString = (Spannable) textView.getText();
            URLSpan[] urlSpans = spannableString.getSpans(0, end, URLSpan.class);

            SpannableStringBuilder ssb = new SpannableStringBuilder(currentTextCharSequence);

            // Every copied span is dropped, including spans not made here, so only the forwarding
            // spans set below remain.
            ssb.clearSpans();

            for (URLSpan urlSpan : urlSpans) {
                Log.i("dddd", "updateClickSpan: "+ spannableString.getSpanStart(urlSpan) + "  "+spannableString.getSpanEnd(urlSpan));
                // Each number gets its own span that passes clicks and drawing to this one, so
                // whichever number is tapped, onClick is called on this span. 33 equals
                // SPAN_EXCLUSIVE_EXCLUSIVE, which keeps text typed at either edge outside the link.
                ssb.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                TopicSpanWrapper.this.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                TopicSpanWrapper.this.updateDrawState(ds);
                            }
                        },
                        spannableString.getSpanStart(urlSpan),
                        spannableString.getSpanEnd(urlSpan), 33);
            }
            // With no numbers found, the text is left with no spans at all.
            textView.setText(ssb);
        }
    }

    /**
     * Marks the range [start, end) with a URLSpan. The URL is only read back for its range in
     * updateClickSpan.
     */
    private static final void applyLink(String url, int start, int end, Spannable text) {
        URLSpan span = new URLSpan(url);
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the default link colour from ClickableSpan but removes the underline.
        ds.setUnderlineText(false);
    }

    /**
     * Holds one match's tel: URL and its start and end offsets.
     */
    class LinkSpec {
        String url;
        int start;
        int end;
    }
}
