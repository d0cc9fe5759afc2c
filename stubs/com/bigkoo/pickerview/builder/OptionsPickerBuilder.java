// Stand-in for Android-PickerView's OptionsPickerBuilder (Bigkoo): collects the settings of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final BasePickerView.Options o = new BasePickerView.Options();
    private int option1;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelText(String s) { o.cancelText = s; return this; }
    public OptionsPickerBuilder setSubmitText(String s) { o.submitText = s; return this; }
    public OptionsPickerBuilder setTitleText(String s) { o.titleText = s; return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { o.contentTextSize = size; return this; }
    public OptionsPickerBuilder setTitleSize(int size) { o.titleSize = size; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean b) { o.outSideCancelable = b; return this; }
    public OptionsPickerBuilder setTitleColor(int c) { o.titleColor = c; return this; }
    public OptionsPickerBuilder setSubmitColor(int c) { o.submitColor = c; return this; }
    public OptionsPickerBuilder setCancelColor(int c) { o.cancelColor = c; return this; }
    public OptionsPickerBuilder setTitleBgColor(int c) { o.titleBgColor = c; return this; }
    public OptionsPickerBuilder setBgColor(int c) { o.bgColor = c; return this; }
    public OptionsPickerBuilder isCenterLabel(boolean b) { o.centerLabel = b; return this; }
    /**
     * Only the first flag is kept, for the stub's single wheel; the library sets cyclic for each
     * of its three wheels.
     */
    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) { o.cyclic = c1; return this; }
    /**
     * Only the first index is kept; the library also preselects the second and third wheels.
     */
    public OptionsPickerBuilder setSelectOptions(int o1, int o2, int o3) { option1 = o1; return this; }
    public OptionsPickerBuilder isDialog(boolean b) { o.dialog = b; return this; }
    public OptionsPickerBuilder isRestoreItem(boolean b) { o.restoreItem = b; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, o, listener, option1);
    }
}
