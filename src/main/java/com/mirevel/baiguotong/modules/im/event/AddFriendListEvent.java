/*
 * Event carrying a list of friend request records for its receivers.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.room_db.addfriend.AddFriendNewData;

import java.util.ArrayList;
import java.util.List;

public class AddFriendListEvent {
    /**
     * Starts as an empty list, so the getter returns null only if the setter was given null; the
     * setter replaces the list by reference.
     */
    List<AddFriendNewData> addFriendDataList = new ArrayList<>();

    public List<AddFriendNewData> getAddFriendDataList() {
        return addFriendDataList;
    }

    public void setAddFriendDataList(List<AddFriendNewData> addFriendDataList) {
        this.addFriendDataList = addFriendDataList;
    }
}
