// Stand-in for Android-PickerView's TimePickerBuilder (Bigkoo): collects the settings of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final BasePickerView.Options o = new BasePickerView.Options();
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar date, start, end;
    private String[] labels;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setCancelText(String s) { o.cancelText = s; return this; }
    public TimePickerBuilder setSubmitText(String s) { o.submitText = s; return this; }
    public TimePickerBuilder setTitleText(String s) { o.titleText = s; return this; }
    public TimePickerBuilder setContentTextSize(int size) { o.contentTextSize = size; return this; }
    public TimePickerBuilder setTitleSize(int size) { o.titleSize = size; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean b) { o.outSideCancelable = b; return this; }
    public TimePickerBuilder isCyclic(boolean b) { o.cyclic = b; return this; }
    public TimePickerBuilder setTitleColor(int c) { o.titleColor = c; return this; }
    public TimePickerBuilder setSubmitColor(int c) { o.submitColor = c; return this; }
    public TimePickerBuilder setCancelColor(int c) { o.cancelColor = c; return this; }
    public TimePickerBuilder setTitleBgColor(int c) { o.titleBgColor = c; return this; }
    public TimePickerBuilder setBgColor(int c) { o.bgColor = c; return this; }
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }
    public TimePickerBuilder isCenterLabel(boolean b) { o.centerLabel = b; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, o, listener, type, date, start, end, labels);
    }
}
