// Stand-in for XPopup's cancel listener (li-xiaojun XPopup).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
