/*
 * Pairs a content string with a capabilities string, both public and set in the constructor.
 */
package com.mirevel.baiguotong.modules.voip.event;

/**
 * 开场白获取
 */
public class NumberCapabilityEvent {
    public String content;
    public String capabilities;

    public NumberCapabilityEvent(String content, String capabilities) {
        this.content = content;
        this.capabilities = capabilities;
    }
}
