// Stand-in for XPopup's CenterPopupView (li-xiaojun XPopup): a popup shown in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
