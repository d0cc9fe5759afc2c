/*
 * Holds one received audio chunk with its length, type, sampling, bits per sample and channel
 * count.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class ReceiveData {
    public int length;
    public int type;
    public int sampling;
    public int bitsPerSample;
    public int channels;

    public byte[] audio;
}
