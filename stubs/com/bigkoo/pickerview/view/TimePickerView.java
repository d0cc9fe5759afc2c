// Stand-in for Android-PickerView's TimePickerView (Bigkoo): year/month/day/hour/minute/second wheels
// (NumberPickers, those the type array turns on) within the date range; submit hands the date on.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final String[] labels;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, Options options, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar start, Calendar end, String[] labels) {
        super(context, options);
        this.listener = listener;
        this.type = type;
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        this.start = start;
        this.end = end;
        this.labels = labels;
    }

    @Override
    protected void buildWheels() {
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (type != null && !type[i]) continue;
            NumberPicker p = new NumberPicker(context);
            p.setWrapSelectorWheel(options.cyclic);
            final int field = FIELDS[i];
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                date.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clampToRange();
                refresh();
            });
            pickers[i] = p;
            wheels.addView(p);
            if (labels != null && i < labels.length && labels[i] != null && !labels[i].isEmpty()) {
                android.widget.TextView l = new android.widget.TextView(context);
                l.setText(labels[i]);
                wheels.addView(l);
            }
        }
        refresh();
    }

    private void clampToRange() {
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker p = pickers[i];
            if (p == null) continue;
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = date.getActualMinimum(field) + offset;
            int max = date.getActualMaximum(field) + offset;
            if (field == Calendar.YEAR) {
                // Without a range, the year wheel spans 100 years on each side of the date, unlike
                // the library, whose default years run from 1900 to 2100.
                min = start != null ? start.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 100;
                max = end != null ? end.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 100;
            }
            p.setMinValue(min);
            p.setMaxValue(max);
            p.setValue(date.get(field) + offset);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) listener.onTimeSelect(date.getTime(), v);
    }
}
