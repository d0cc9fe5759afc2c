/*
 * Receives raw audio bytes recorded locally and played back in the call.
 */
package com.mirevel.baiguotong.modules.im.RTC;

public interface IAudioCallback {

    void onRecordCallBack(byte[] frame);

    void onPlaybackFrame(byte[] byteBuffer);

}
