package com.mirevel.baiguotong.modules.im.event;

/**
 * Current number of people in a live room or meeting, as the server sends it (a string).
 */
public class LiveNumEvent {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
