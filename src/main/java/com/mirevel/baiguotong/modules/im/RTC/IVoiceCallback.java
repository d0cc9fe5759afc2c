/*
 * Declares one hook that receives a local audio frame as bytes.
 */
package com.mirevel.baiguotong.modules.im.RTC;

public interface IVoiceCallback {

    void onLocalFrame(byte[] frame);
}
