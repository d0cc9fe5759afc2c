// Stand-in for XPopup's input confirm listener (li-xiaojun XPopup).
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
