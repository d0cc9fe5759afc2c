// Stand-in for jaaksi PickerView's PickerView: one wheel column, a NumberPicker; its tag is its column index.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class PickerView extends NumberPicker {
    private int visibleItemCount = 3;
    private boolean circulation;

    public PickerView(Context context) {
        super(context);
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = count;
    }

    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
        setWrapSelectorWheel(circulation);
    }

    public boolean isCirculation() {
        return circulation;
    }
}
