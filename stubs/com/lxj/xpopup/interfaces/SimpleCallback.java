// Stand-in for XPopup's SimpleCallback (li-xiaojun XPopup): popup lifecycle callbacks, all optional.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onCreated(BasePopupView popupView) {}

    public void onShow(BasePopupView popupView) {}

    public void beforeDismiss(BasePopupView popupView) {}

    public void onDismiss(BasePopupView popupView) {}

    /** @return true when the callback handled the back key (the popup then stays). */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
