/*
 * Groups an int image value, a title and a share target into one entry.
 */
package com.mirevel.baiguotong.modules.data.bean;

import com.mirevel.baiguotong.modules.share.SHARE_MEDIA;

public class SettingsBean {
    public int drawable;
    public String title;
    public SHARE_MEDIA shareMedia;
}
