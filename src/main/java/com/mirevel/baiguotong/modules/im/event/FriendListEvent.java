/*
 * Event carrying a list of friend records for its receivers.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.modules.im.data.FriendListData;

import java.util.ArrayList;
import java.util.List;

public class FriendListEvent {
    /**
     * Begins as an empty list, so the getter returns null only if the setter was given null; the
     * setter swaps in the caller's list by reference.
     */
    List<FriendListData> friendDataList = new ArrayList<>();

    public List<FriendListData> getFriendDataList() {
        return friendDataList;
    }

    public void setFriendDataList(List<FriendListData> friendDataList) {
        this.friendDataList = friendDataList;
    }
}
