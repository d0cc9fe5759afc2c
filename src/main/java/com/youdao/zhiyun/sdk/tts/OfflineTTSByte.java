/*
 * Holds one chunk of synthesized audio and whether it is the final chunk.
 */
package com.youdao.zhiyun.sdk.tts;

public class OfflineTTSByte {
    public byte[] bytes;
    public boolean isLast;
    public OfflineTTSByte(byte[] bytes, boolean isLast) {
        this.bytes = bytes;
        this.isLast = isLast;
    }
}
