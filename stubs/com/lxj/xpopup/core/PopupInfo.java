// Stand-in for XPopup's popup options (li-xiaojun XPopup): what XPopup.Builder collects for a popup.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Holds only a small subset of the options XPopup's PopupInfo carries.
 */
public class PopupInfo {
    public View atView;
    public View watchView;
    public boolean isCenterHorizontal;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoDismiss = true;
    public boolean isDestroyOnDismiss;
    public boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public boolean isViewMode;
    public boolean autoOpenSoftInput;
    public PopupAnimation popupAnimation;
    public SimpleCallback xPopupCallback;
}
