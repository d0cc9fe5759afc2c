/*
 * Pairs a Channel value with a string of that channel's attributes. TranslateSelection uses it for
 * its text, recognition, synthesis and speech-to-speech slots.
 */
package com.mirevel.baiguotong.modules.translate.data;

public class SpeechInfo {
    /**  channel标识   */
    private Channel channel;
    /**  channel标识对应的属性   */
    private String info;

    public Channel getChannel() {
        return channel;
    }

    public String getInfo() {
        return info;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
