/*
 * Holds the output of speech synthesis for one piece of text: the audio as bytes and as a file
 * path, the text it came from, a direction string, a string code and a TranslateCode. It only
 * stores values. It neither reads the file nor checks that the bytes and the path agree.
 */
package com.mirevel.baiguotong.modules.translate.data.result;

import com.mirevel.baiguotong.modules.translate.translate.bean.TranslateCode;

/** 翻译后合成的音频数据
 */
public class TtsResult {
    // 错误码
    private String code;
    // 源文本
    private String source;
    // 源文本
    private String text;
    // 音频数据
    private byte[] target;
    // 音频文件路径
    private String targetFilePath;
    // 方向
    private String dir = "0";
    private TranslateCode ttsCode;

    public String getCode() {
        return code;
    }

    /**
     * Returns "0" unless setDir has been called, since dir starts as that string.
     */
    public String getDir() {
        return dir;
    }

    public String getSource() {
        return source;
    }

    public byte[] getTarget() {
        return target;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public String getText() {
        return text;
    }

    public TranslateCode getTtsCode() {
        return ttsCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(byte[] target) {
        this.target = target;
    }

    public void setTargetFilePath(String targetFilePath) {
        this.targetFilePath = targetFilePath;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTtsCode(TranslateCode ttsCode) {
        this.ttsCode = ttsCode;
    }
}
