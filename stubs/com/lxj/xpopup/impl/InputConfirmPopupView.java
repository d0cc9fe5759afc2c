// Stand-in for XPopup's InputConfirmPopupView (li-xiaojun XPopup): the confirm dialog with an input
// field (id "et_input" in a given layout, else one is added); confirm hands its text on.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    public EditText editText;
    public CharSequence inputContent;
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, com.lxj.xpopup.interfaces.OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
        this.confirmListener = () -> {
            if (this.inputConfirmListener != null) this.inputConfirmListener.onConfirm(editText.getText().toString());
        };
    }

    @Override
    protected void addInput() {
        editText = findViewByName(popupImplView, "et_input");
        if (editText == null) {
            editText = new EditText(getContext());
            box.addView(editText);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (hint != null) editText.setHint(hint);
        if (inputContent != null) {
            editText.setText(inputContent);
            editText.setSelection(editText.getText().length());
        }
    }
}
