// Stand-in for XPopup's OnSrcViewUpdateListener (li-xiaojun XPopup): told when the viewer turns to another image.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
