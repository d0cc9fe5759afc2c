/*
 * Holds a FriendData list that starts as an empty ArrayList rather than null. setFriendData keeps
 * the caller's reference as given, so passing null makes getFriendData return null.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.modules.im.data.FriendData;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendEvent {

    private List<FriendData> friendData = new ArrayList<>();

    public List<FriendData> getFriendData() {
        return friendData;
    }

    public void setFriendData(List<FriendData> friendData) {
        this.friendData = friendData;
    }
}
