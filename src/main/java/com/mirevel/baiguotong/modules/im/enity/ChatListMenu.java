package com.mirevel.baiguotong.modules.im.enity;

/**
 * One action of a message's long-press menu; title is the string resource of its label.
 */
public class ChatListMenu {
    private final int title;

    public ChatListMenu(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }
}
