/*
 * Posts a CallStatusEvent carrying the status as a decimal string plus the uid. AgoraIRTC uses it
 * when the connection is lost or a peer goes offline.
 */
package com.mirevel.baiguotong.modules.im.RTC;

import com.mirevel.baiguotong.modules.im.event.CallStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class RTCEventHelper {
    public static void noticeToHangup(int status, int uid) {
        CallStatusEvent event = new CallStatusEvent();
        event.setStatus(status + "");
        event.setUid(uid);
        EventBus.getDefault().post(event);
    }
}
