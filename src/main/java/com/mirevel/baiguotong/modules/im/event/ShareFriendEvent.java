/*
 * Wraps one ShareFriendData reference that is null until setData stores one. getData returns the
 * stored object itself.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.modules.im.data.ShareFriendData;

public class ShareFriendEvent {

    private ShareFriendData data;

    public ShareFriendData getData() {
        return data;
    }

    public void setData(ShareFriendData data) {
        this.data = data;
    }
}
