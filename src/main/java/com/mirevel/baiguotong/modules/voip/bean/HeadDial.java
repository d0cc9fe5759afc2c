/*
 * Holds one header entry's title, description, icon resource, share target, position index and
 * share title.
 */
package com.mirevel.baiguotong.modules.voip.bean;

import com.mirevel.baiguotong.modules.share.SHARE_MEDIA;

public class HeadDial {
    public String title;
    public String description;
    public int icon;
    public SHARE_MEDIA shareMedia;
    public int index;
    public String shareTitle;
}
