// Stand-in for jaaksi PickerView's BasePicker: a dialog holding a row of PickerView columns and a confirm
// button; the interceptor may adjust each column as it is made.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context context;
    protected Interceptor interceptor;
    private Dialog dialog;

    protected BasePicker(Context context) {
        this.context = context;
    }

    /** Makes a column tagged with its index, passes it through the interceptor and adds it to the row. */
    protected PickerView addPicker(LinearLayout row, int index) {
        PickerView p = new PickerView(context);
        p.setTag(index);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (interceptor != null) interceptor.intercept(p, params);
        row.addView(p, params);
        return p;
    }

    protected abstract void buildColumns(LinearLayout row);

    protected abstract void onConfirm();

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        buildColumns(row);
        root.addView(row);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            onConfirm();
            dialog.dismiss();
        });
        root.addView(ok);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
