// Stand-in for XPopup's PopupAnimation (li-xiaojun XPopup): the show animation the callers name.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromBottom
}
