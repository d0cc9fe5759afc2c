// Stand-in for XPopup's list selection listener (li-xiaojun XPopup).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
