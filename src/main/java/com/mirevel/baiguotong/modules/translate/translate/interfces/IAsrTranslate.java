/*
 * Declares streaming speech recognition: setListener registers the receiver, audio chunks are
 * pushed with sendAsrAudioData (optionally with an int state), onState drives the lifecycle, and
 * onAsrResult and onAsrError carry results and errors. AliAsrService implements it and queues the
 * pushed audio for the recognizer to pull.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces;

import android.media.AudioFormat;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;

public interface IAsrTranslate {
    void exChangResult(String lanFrom, String lanTo, int from);

    void initAsr(AudioFormat format);

    /**
     * 传入原始语音和翻译后的语音
     *
     * @param Source  identify text
     * @param target  translate text
     * @param isFinal 确定当前说话是否结束
     */
    void onAsrResult(String Source, String target, boolean isFinal);

    void refreshTokenAsyn(String token);

    void onAsrResult(String source, byte[] target);

    void onAsrError(String error);

    void onState(ResultState state);

    void sendAsrAudioData(byte[] data, boolean isFinal);

    void sendAsrAudioData(byte[] data, int state, boolean isFinal);

    void setListener(ResultListener listener);
}
