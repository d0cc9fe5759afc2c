// Stand-in for Android-PickerView's OptionsPickerView (Bigkoo): one wheel (a NumberPicker) over the list
// given to setPicker; submit hands the chosen index on.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private int option1;
    private NumberPicker picker;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener listener, int option1) {
        super(context, options);
        this.listener = listener;
        this.option1 = option1;
    }

    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    protected void buildWheels() {
        if (items.isEmpty()) return;
        picker = new NumberPicker(context);
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) shown[i] = String.valueOf(items.get(i));
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setWrapSelectorWheel(options.cyclic);
        picker.setValue(Math.max(0, Math.min(option1, shown.length - 1)));
        wheels.addView(picker);
    }

    @Override
    protected void onSubmit(View v) {
        if (picker == null) return;
        // Here restoreItem keeps the confirmed index for the next show; in the library it resets
        // the later wheels to their first item when an earlier wheel changes.
        if (options.restoreItem) option1 = picker.getValue();
        if (listener != null) listener.onOptionsSelect(picker.getValue(), 0, 0, v);
    }
}
