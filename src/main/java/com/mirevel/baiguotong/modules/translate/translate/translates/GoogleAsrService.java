/*
 * Implements IAsrTranslate with every method body empty. Audio passed to either sendAsrAudioData
 * overload is dropped, and recognition results, errors and states are ignored. No listener is
 * kept, and language changes and token refreshes have no effect, so a caller using this recognizer
 * gets no callbacks.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.media.AudioFormat;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;

public class GoogleAsrService implements IAsrTranslate {
    @Override
    public void initAsr(AudioFormat format) {

    }

    @Override
    public void sendAsrAudioData(byte[] data, boolean isTwo) {

    }

    @Override
    public void onState(ResultState state) {

    }

    @Override
    public void sendAsrAudioData(byte[] data, int vadvalue, boolean isTwo) {

    }

    @Override
    public void onAsrResult(String sourceText, byte[] asrAudioChunk) {

    }


    @Override
    public void onAsrError(String errString) {

    }

    @Override
    public void onAsrResult(String sourceText, String asrType, boolean isFinal) {

    }

    @Override
    public void setListener(ResultListener listener) {

    }

    @Override
    public void exChangResult(String lanFrom, String lanTo, int sendType) {

    }

    @Override
    public void refreshTokenAsyn(String s) {

    }
}
