/*
 * Holds the numeric call and status codes, which are sent as decimal strings in CallStatusEvent.
 * It also holds static fields that keep the current call's state for the whole process.
 */
package com.mirevel.baiguotong.modules.im.RTC;

import com.mirevel.baiguotong.modules.im.data.FriendListData;

public class RTCConfig {
    public static final int CALL_CALLING = 1;
    public static final int CALL_REFUSE = 2;

    public static final int STATUS_OTHER_LEAVE = 3;

    public static final int CALL_HANGUP = 4;

    public static final int CALL_ANSWER = 5;

    public static final int CALL_CANCEL = 6;

    public static final int CALL_BUSY = 7;

    public static final int CALL_FAIL = 8;

    /**
     * Equal to CALL_FAIL, and STATUS_USER_JOINED equals CALL_JOIN_FAIL, so a status string alone
     * cannot tell these pairs apart.
     */
    public static final int STATUS_NETWORK_BAD = 8;

    public static final int STATUS_USER_JOINED = 9;

    public static final int STATUS_MAIN_JOINED = 10;

    public static final int CALL_JOIN_FAIL = 9;

    public static boolean is_calling = false;
    public static FriendListData friendListData;

    public static int notifyId = -1;

    public static String data_id;

    public static String to_id;

    public static String channelId;

    public static int callType;
}
