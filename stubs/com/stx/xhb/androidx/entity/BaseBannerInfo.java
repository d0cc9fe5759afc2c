// Stand-in for XBanner's BaseBannerInfo (xiaohaibin): one banner entry.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
