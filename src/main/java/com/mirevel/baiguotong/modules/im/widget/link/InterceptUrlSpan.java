/*
 * A clickable text span that acts only on links beginning with "tel:". A click on such a link
 * opens DialActivity with the rest of the link as the "number" extra; any other link is only
 * logged. Drawing shows phone links in red without an underline and all other links in green with
 * an underline.
 */
package com.mirevel.baiguotong.modules.im.widget.link;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.mirevel.baiguotong.modules.voip.ui.DialActivity;

public class InterceptUrlSpan extends ClickableSpan {

    private final String TAG = "InterceptUrlSpan";
    private final String url;
    private final Context mCtx;

    public InterceptUrlSpan(String url, Context context) {
        super();
        this.url = url;
        this.mCtx = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Log.i(TAG, "onClick: " + url);
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(mCtx, DialActivity.class);
            // replaceFirst takes a regex, but "tel:" has no special characters, so it matches
            // literally; e.g. "tel:123" yields "123".
            intent.putExtra("number", url.replaceFirst("tel:", ""));
            mCtx.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(url.startsWith("tel:") ? Color.RED : Color.GREEN);
        ds.setUnderlineText(!url.startsWith("tel:"));
    }
}
