// Stand-in for jaaksi PickerView's TimePicker: columns chosen by the type bits (1 year, 2 month, 4 day,
// 8 hour, 16 minute) within a date range; confirm hands the date on.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;
import java.util.Calendar;
import java.util.Date;
import org.jaaksi.pickerview.widget.PickerView;

public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1, TYPE_MONTH = 2, TYPE_DAY = 4, TYPE_HOUR = 8, TYPE_MINUTE = 16;
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** Text of a column value: type is the column's TYPE_ bit, num its value (month 1..12). */
    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int num);
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private long start = Long.MIN_VALUE;
    private long end = Long.MAX_VALUE;
    private Formatter formatter;
    private final Calendar selected = Calendar.getInstance();
    private final PickerView[] pickers = new PickerView[5];

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    public void setSelectedDate(long millis) {
        selected.setTimeInMillis(millis);
        clamp();
        refresh();
    }

    private void clamp() {
        if (selected.getTimeInMillis() < start) selected.setTimeInMillis(start);
        if (selected.getTimeInMillis() > end) selected.setTimeInMillis(end);
    }

    @Override
    protected void buildColumns(LinearLayout row) {
        clamp();
        int index = 0;
        for (int i = 0; i < 5; i++) {
            if ((type & TYPES[i]) == 0) {
                pickers[i] = null;
                continue;
            }
            PickerView p = addPicker(row, index++);
            final int column = i;
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected.set(FIELDS[column], FIELDS[column] == Calendar.MONTH ? newVal - 1 : newVal);
                clamp();
                refresh();
            });
            if (formatter != null) {
                p.setFormatter(value -> String.valueOf(formatter.format(this, TYPES[column], value)));
            }
            pickers[i] = p;
        }
        refresh();
    }

    private void refresh() {
        Calendar s = Calendar.getInstance(), e = Calendar.getInstance();
        s.setTimeInMillis(start == Long.MIN_VALUE ? selected.getTimeInMillis() - 100L * 365 * 86400000L : start);
        e.setTimeInMillis(end == Long.MAX_VALUE ? selected.getTimeInMillis() + 100L * 365 * 86400000L : end);
        for (int i = 0; i < 5; i++) {
            PickerView p = pickers[i];
            if (p == null) continue;
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = selected.getActualMinimum(field) + offset;
            int max = selected.getActualMaximum(field) + offset;
            if (field == Calendar.YEAR) {
                min = s.get(Calendar.YEAR);
                max = e.get(Calendar.YEAR);
            }
            p.setMinValue(min);
            p.setMaxValue(max);
            p.setValue(selected.get(field) + offset);
            p.setWrapSelectorWheel(p.isCirculation());
        }
    }

    @Override
    protected void onConfirm() {
        if (listener != null) listener.onTimeSelect(this, selected.getTime());
    }

    public static class Builder {
        private final TimePicker picker;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimePicker(context, type, listener);
        }

        public Builder setRangDate(long start, long end) {
            picker.start = start;
            picker.end = end;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            picker.interceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            picker.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            picker.clamp();
            return picker;
        }
    }
}
