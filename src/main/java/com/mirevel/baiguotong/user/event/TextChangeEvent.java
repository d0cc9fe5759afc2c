/*
 * Holds a mutable pair of from and to strings. The constructor sets both together, and getters and
 * setters read or replace them one at a time.
 */
package com.mirevel.baiguotong.user.event;

public class TextChangeEvent {
    private String tvFrom;
    private String tvTo ;

    public TextChangeEvent(String from, String to) {
        this.tvFrom = from;
        this.tvTo = to;
    }

    public String getTvFrom() {
        return tvFrom;
    }

    public String getTvTo() {
        return tvTo;
    }

    public void setTvFrom(String tvFrom) {
        this.tvFrom = tvFrom;
    }

    public void setTvTo(String tvTo) {
        this.tvTo = tvTo;
    }

}
