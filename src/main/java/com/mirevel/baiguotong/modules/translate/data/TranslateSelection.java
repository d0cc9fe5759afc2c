/*
 * Configuration of one translation choice: a transaction id, a TranslateType, and SpeechInfo
 * entries for text translation, speech recognition, speech synthesis and end-to-end speech
 * translation. The asr slot differs because it holds a bare Channel with no attribute string.
 * Every slot is set independently and may stay null, and nothing here checks that the slots match
 * the chosen type.
 */
package com.mirevel.baiguotong.modules.translate.data;

public class TranslateSelection {
    /**  功能标识   */
    private int transactionId;
    private TranslateType transType;// 翻译类型
    private SpeechInfo textTrans;// 文字翻译
    private SpeechInfo stt;// 语音识别
    private SpeechInfo tts;// 语音合成
    private Channel asr;
    private SpeechInfo sts;// 端到端语音翻译

    public Channel getAsr() {
        return asr;
    }

    public SpeechInfo getSts() {
        return sts;
    }

    public SpeechInfo getStt() {
        return stt;
    }

    public SpeechInfo getTextTrans() {
        return textTrans;
    }

    public TranslateType getTransType() {
        return transType;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public SpeechInfo getTts() {
        return tts;
    }

    public void setAsr(Channel asr) {
        this.asr = asr;
    }

    public void setSts(SpeechInfo sts) {
        this.sts = sts;
    }

    public void setStt(SpeechInfo stt) {
        this.stt = stt;
    }

    public void setTextTrans(SpeechInfo textTrans) {
        this.textTrans = textTrans;
    }

    public void setTransType(TranslateType transType) {
        this.transType = transType;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setTts(SpeechInfo tts) {
        this.tts = tts;
    }
}
