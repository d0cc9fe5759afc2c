package com.mirevel.baiguotong.modules.translate.translate.interfces;

import com.mirevel.baiguotong.modules.translate.listener.ResultListener;

//文本输出文本
public interface ITextTranslate {
    /**
     * Results arrive asynchronously through the listener, tagged with id so callers can match them
     * to the request.
     */
    void textTranslate(String source, String id, Boolean isAsrFinal);

    void refreshTokenAsyn(String token);

    /**
     * In the shown text service this only replaces the source and target language codes used by
     * later requests.
     */
    void exChangResult(String from, String to, int type);
    /**
     * ASR识别结果ui展示
     * @param uiText      asr result
     * @param uiLanFrom   识别源语言
     * @param uiLanTo     输出语言目标
     * @param id
     * @param isAsrFinal
     */
    void autoTextTranslate(String uiText, String uiLanFrom, String uiLanTo, String id, Boolean isAsrFinal);
    void setListener(ResultListener listener);
}
