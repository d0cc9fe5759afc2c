// Stand-in for the linphone app's SwitchSetting: a row with a title, a subtitle and a switch.
package org.linphone.settings.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SwitchSetting extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;
    private final Switch toggle;
    private SettingListenerBase listener;

    public SwitchSetting(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        subtitle = new TextView(context);
        texts.addView(title);
        texts.addView(subtitle);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggle = new Switch(context);
        addView(toggle);
        toggle.setOnCheckedChangeListener((b, checked) -> {
            if (listener != null) listener.onBoolValueChanged(checked);
        });
        setOnClickListener(v -> toggle.toggle());
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setChecked(boolean checked) {
        toggle.setChecked(checked);
    }

    public void setListener(SettingListenerBase listener) {
        this.listener = listener;
    }
}
