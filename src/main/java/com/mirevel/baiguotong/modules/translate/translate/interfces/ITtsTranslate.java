/*
 * Declares speech synthesis: one form returns audio bytes and a void form is tagged with an id,
 * plus token refresh, speaker control, listener and release.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces;

import com.mirevel.baiguotong.modules.translate.listener.ResultListener;

public interface ITtsTranslate {
    void releaseTranslator();

    byte[] translateTTS(String text, String lan, String voice);

    void translateTTS(String text, String speaker, String id, String lan, String voice);

    void refreshToken(String token);

    void controlSpeaker(Boolean auto);

    void setListener(ResultListener resultListener);
}
