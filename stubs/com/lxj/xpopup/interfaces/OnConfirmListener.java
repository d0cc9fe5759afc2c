// Stand-in for XPopup's confirm listener (li-xiaojun XPopup).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
