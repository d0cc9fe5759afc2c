/*
 * Implements ITranslate with nearly every operation left empty: the only state is the
 * RequestParams stored by init and read back by getParams. The static getTranslate does not return
 * this class but a TranslateAPI built for the requested type, so callers obtaining a translator
 * through it get that class's behaviour rather than this one's.
 */
package com.mirevel.baiguotong.modules.translate;

import android.util.Log;

import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.record.IRecord;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;

import java.util.Map;

public class BGTTranslate implements ITranslate {
    private RequestParams params;

    // Always creates a new TranslateAPI instance for the given billing type
    public synchronized static ITranslate getTranslate(String type) {
        // The method is synchronized on the class object, so concurrent calls construct their
        // instances one after another.
        ITranslate iTranslate = new TranslateAPI(type);
        return iTranslate;
    }


    @Override
    public void init(RequestParams params) {
        Log.d("初始化-->", "BGTTranslate-->");
        // params stays null until init is called; getParams returns whatever was last stored,
        // including null.
        this.params = params;
    }

    @Override
    public RequestParams getParams() {
        return params;
    }


    /**
     * No recorder is kept, and none of the methods from here down read params.
     */
    @Override
    public void setRecord(IRecord recorder) {

    }

    @Override
    public void reconnect() {

    }

    @Override
    public void reconnect(boolean isEnable) {

    }

    @Override
    public void perMinute() {

    }

    @Override
    public void updateBilling(BillingStatus billingStatus) {

    }

    @Override
    public void setResultListener(ResultListener resultListener) {

    }

    @Override
    public void release() {

    }

    @Override
    public void sound2TextTranslate(byte[] data, boolean isFinal) {

    }

    @Override
    public void sound2SoundTranslate(byte[] data, boolean isFinal) {

    }

    @Override
    public void sound2SoundTranslate(byte[] data, int dir, boolean isFinal) {

    }

    @Override
    public void text2TextTranslate(String text, String sourceID) {

    }

    @Override
    public void text2SoundTranslate(String text, String lanCode) {

    }

    @Override
    public void text2SoundTranslate(String id, String source, String dir, String lanTo, String voiceName) {

    }

    /**
     * Only logs; no audio is synthesised and no listener is notified, since setResultListener
     * keeps nothing.
     */
    @Override
    public void text2SoundTranslate(String text, String lanCode, String sourceID) {
        Log.d("playAudio", "合成----");
    }

    @Override
    public void ocrTranslate(String data, Map<String, String> params) {

    }

    @Override
    public void exChangLan(String lanFrom, String lanTo, int dir) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void connect() {

    }

    @Override
    public boolean isConnect() {
        // Reports not connected in every case, and connect() does not change that.
        return false;
    }

    @Override
    public void close(String... args) {

    }

    @Override
    public void disConnect() {

    }
}
