package com.mirevel.baiguotong.utils;

/**
 * Usage events of the call translation (VoIP), kept in the app log.
 */
public class UmengEventUtil {
    private static final UmengEventUtil INSTANCE = new UmengEventUtil();

    private UmengEventUtil() {
    }

    public static UmengEventUtil getInstance() {
        return INSTANCE;
    }

    private void event(String id, String detail) {
        LogSaveManager.saveLog("event " + id + (detail == null ? "" : " " + detail));
    }

    /**
     * A finished translated call: languages, number, prologue and length in seconds.
     */
    public void pubVoipEvent(String lanFrom, String lanTo, String phoneNumber, String prologue, long durationSeconds) {
        event("voip_call", "from=" + lanFrom + " to=" + lanTo + " number=" + phoneNumber
                + " prologue=" + prologue + " duration=" + durationSeconds);
    }

    /**
     * The country chosen to dial.
     */
    public void pubVoipEvent2(String country) {
        event("voip_country", country);
    }

    /**
     * A call ended; whether it got through.
     */
    public void pubVoipEvent3(boolean gotThrough) {
        event("voip_release", "through=" + gotThrough);
    }

    /**
     * A call was dialled.
     */
    public void pubVoipEvent4() {
        event("voip_dial", null);
    }

    /**
     * The invite page was opened.
     */
    public void pubVoipEvent5() {
        event("voip_invite", null);
    }

    /**
     * The translate page of a call was opened.
     */
    public void pubVoipEvent6() {
        event("voip_translate", null);
    }
}
