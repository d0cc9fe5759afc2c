/*
 * Wraps one FriendListData reference that is null until setData runs. getData hands back that same
 * object.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.modules.im.data.FriendListData;

public class PersonalInfoEvent {

    private FriendListData data;


    public FriendListData getData() {
        return data;
    }

    public void setData(FriendListData data) {
        this.data = data;
    }
}
