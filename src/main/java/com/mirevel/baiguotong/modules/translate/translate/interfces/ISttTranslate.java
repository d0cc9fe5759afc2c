/*
 * Declares speech-to-text with init, onTranslate for audio bytes and onStop, reporting to an
 * SttListener.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces;

import com.mirevel.baiguotong.modules.translate.listener.SttListener;

public interface ISttTranslate {

    void init();

    void setListener(SttListener stsListener);

    void onTranslate(byte[] bytes);

    void onStop();

}
