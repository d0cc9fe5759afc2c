package com.mirevel.baiguotong.modules.im.widget.link;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span drawn in the link colour but without the underline.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
