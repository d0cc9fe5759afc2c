/*
 * Wraps one chat text string in a public field set at construction.
 */
package com.mirevel.baiguotong.modules.im.enity;

public class ChatText {
    public ChatText(String content) {
        this.content = content;
    }

    public String content;
}
