/*
 * Declares speech-to-speech translation: audio bytes go in through onTranslate, with or without an
 * int state, while onState, the language pair and the token can be changed; output goes to a
 * ResultListener.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;

public interface IStsTranslate {
    void refreshTokenAsyn(String token);

    void onTranslate(byte[] data, boolean flag);

    void onTranslate(byte[] data,int state, boolean flag);

    void exChangResult(String lanFrom, String lanTo, int from);

    void onState(ResultState state);

    void init();

    void setListener(ResultListener listener);
}
