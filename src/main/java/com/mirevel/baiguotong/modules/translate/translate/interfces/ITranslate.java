/*
 * Declares the translation facade for the callers. It has entry points for text to sound, text to
 * text, OCR, sound to sound and sound to text, and lifecycle calls: init with RequestParams,
 * connect and disconnect, start and stop, reconnect, close and release. It also has setters for
 * the result listener, billing status and recorder, plus queries for the connection state and the
 * current parameters.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces;

import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.record.IRecord;

import java.util.Map;

public interface ITranslate {

    void text2SoundTranslate(String Source, String lanTo, String id);

    void text2SoundTranslate(String Source, String lanTo);

    void text2SoundTranslate(String Source, String lanFrom, String lanTo, String id, String voice);

    void text2TextTranslate(String source, String id);

    void ocrTranslate(String image, Map<String, String> info);

    void sound2SoundTranslate(byte[] audio, boolean flag);

    void sound2SoundTranslate(byte[] audio, int state, boolean flag);

    void sound2TextTranslate(byte[] audio, boolean flag);

    void init(RequestParams param);

    /**
     * Takes a variable number of ids, so it can also be called with none.
     */
    void close(String... id);

    void release();

    void connect();

    void disConnect();

    void perMinute();

    void stop();

    void start();

    void reconnect(boolean clear);

    void reconnect();

    void setResultListener(ResultListener listener);

    boolean isConnect();

    void exChangLan(String lanFrom, String lanTo, int type);

    RequestParams getParams();

    void updateBilling(BillingStatus billingStatus);

    void setRecord(IRecord recordUtil);
}
