package com.mirevel.baiguotong.utils;

import android.content.Context;

import org.jaaksi.pickerview.picker.TimePicker;

import java.util.Locale;

/**
 * Labels of the date and time picker: years as they are, months, days, hours and minutes with
 * two digits.
 */
public class MyDateFormatter implements TimePicker.Formatter {
    private final Locale locale;

    public MyDateFormatter(Context context) {
        locale = context == null ? Locale.getDefault() : context.getResources().getConfiguration().getLocales().get(0);
    }

    @Override
    public CharSequence format(TimePicker picker, int type, int num) {
        return num >= 100 ? String.valueOf(num) : String.format(locale, "%02d", num);
    }
}
