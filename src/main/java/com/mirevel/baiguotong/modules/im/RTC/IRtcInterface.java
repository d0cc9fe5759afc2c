/*
 * Declares the call-engine operations the IM call code uses: engine lifecycle, channel join and
 * leave for calls, local and remote media toggles, video rendering, raw audio taps, and access to
 * the engine and a shared executor. In the implementation shown, rtcInit must come first, since
 * most calls do nothing without an engine.
 */
package com.mirevel.baiguotong.modules.im.RTC;

import android.view.View;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.BeautyOptions;

import java.util.concurrent.ExecutorService;

public interface IRtcInterface {

    void rtcInit();

    void rtcDestroy();

    void enableVideo();

    void enableLocalVideo(boolean enabled);

    void disableVideo();

    void enableInEarMonitoring(boolean isInEar, int includeAudioFilters);

    void setBeautyEffectOptions(boolean enabled, BeautyOptions beautyOptions);

    void setExternalAudioSource(boolean enabled, int sampleRate, int channels);

    void pushExternalAudioFrame(byte[] data, long timestamp);

    void enableAudio();

    void disableAudio();

    void cancel(String chatId);

    void call(String chatId, int agoraUid);

    void reject(String chatId);

    void answer(String chatId, int agoraUid);

    void hangup(String chatId);

    void switchCamera();

    void openAudio(boolean isMute);

    int setAINSMode(boolean enabled, int mode);

    void muteSpeak(boolean b);

    void openVideo(boolean b);

    void setRender(View view);

    void setRemoteRender(View view, int uid);

    void switchRender();

    void setRemoteUserPriority(Integer uid, int userPriorityHigh);

    boolean getConnected();

    ExecutorService getExecutor();

    /**
     * Exposes the underlying engine directly, outside this interface's guards.
     */
    RtcEngine getRtcEngine();

    void setAudioCallback(IAudioCallback audioCallback);
}
