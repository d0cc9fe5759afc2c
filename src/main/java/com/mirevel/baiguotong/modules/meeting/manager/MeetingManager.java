/*
 * A process-wide singleton holding the current meeting's state: an RTC interface, a member list
 * and a list of user infos. Callers inject the RTC and member list through initRtc and
 * initMemberList and read them back through the getters. The user info list is created lazily or
 * replaced by setUserInfoList. clear tears down the RTC and empties both lists in place.
 */
package com.mirevel.baiguotong.modules.meeting.manager;

import com.mirevel.baiguotong.modules.im.RTC.IRtcInterface;
import com.mirevel.baiguotong.modules.im.data.UserInfo;
import com.mirevel.baiguotong.modules.meeting.bean.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeetingManager {
    private static MeetingManager instance;
    //监听
    private final List<MeetingListener> listeners = new ArrayList<>();
    private IRtcInterface rtc;
    private CopyOnWriteArrayList<Member> memberList;
    private List<UserInfo> userInfoList;

    private MeetingManager() {
    }


    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both saw null from each creating one.
     */
    public static MeetingManager instance() {
        if (instance == null) {
            synchronized (MeetingManager.class) {
                if (instance == null) {
                    instance = new MeetingManager();
                }
            }
        }
        return instance;
    }

    /**
     * rtc is nulled after rtcDestroy, so getRtc returns null until initRtc runs again; the lists
     * are emptied rather than dropped, so a caller-supplied member list is emptied too.
     */
    public void clear() {
        if (rtc != null) {
            rtc.rtcDestroy();
            rtc = null;
        }

        if (memberList!= null) {
            memberList.clear();
        }

        if (userInfoList != null) {
            userInfoList.clear();
        }

    }

    /**
     * Leaves rtc and members untouched and does nothing if no list exists yet.
     */
    public void clearUserInfoList() {
        if (userInfoList != null) {
            userInfoList.clear();
        }
    }

    /**
     * Never returns null: the first call stores a new empty list, so callers can add to the
     * returned list directly.
     */
    public List<UserInfo> getUserInfoList() {
        if (userInfoList == null) {
            userInfoList = new ArrayList<>();
        }
        return userInfoList;
    }

    /**
     * Returns null until initMemberList is called, otherwise the list exactly as it was passed in.
     */
    public CopyOnWriteArrayList<Member> getMemberList() {
        return memberList;
    }


    public IRtcInterface getRtc() {
        return rtc;
    }

    public void initMemberList(CopyOnWriteArrayList<Member> memberList) {
        this.memberList = memberList;
    }


    public void initRtc(IRtcInterface rtc) {
        this.rtc = rtc;
    }

    /**
     * Passing null makes the next getUserInfoList create a fresh empty list.
     */
    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
