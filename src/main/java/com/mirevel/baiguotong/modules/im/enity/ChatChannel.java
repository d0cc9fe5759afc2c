/*
 * Plain holder for a share target's title, logo value and share platform.
 */
package com.mirevel.baiguotong.modules.im.enity;

import com.mirevel.baiguotong.modules.share.SHARE_MEDIA;

public class ChatChannel {
    public String title;
    public int logo;
    public SHARE_MEDIA shareMedia;
}
