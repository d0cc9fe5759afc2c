/*
 * Implements ITtsTranslate by keeping the TranslationPayload and the listener passed to
 * setListener, but it produces no speech. The callback form of translateTTS does nothing, and the
 * byte form returns an empty array. Speaker control, token refresh and release are also empty, so
 * this class never calls the stored listener.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITtsTranslate;

public class GoogleTtsService implements ITtsTranslate {

    private ResultListener _listener;
    private String _lanTo = "";
    private String _token = "";
    private TranslationPayload _payload;

    public GoogleTtsService(TranslationPayload payload) {
        this._lanTo = payload.getLanTo();
        this._token = payload.getLanFrom();
        this._payload = payload;
    }


    @Override
    public void translateTTS(String id, String text, String fileType, String dstLanTwo, String voiceName) {

    }

    @Override
    public byte[] translateTTS(String text, String lanTo, String tokenId) {
        return new byte[0];
    }

    @Override
    public void setListener(ResultListener listener) {
        this._listener = listener;
    }

    @Override
    public void controlSpeaker(Boolean enable) {

    }

    @Override
    public void refreshToken(String newToken) {

    }

    @Override
    public void releaseTranslator() {

    }

}
