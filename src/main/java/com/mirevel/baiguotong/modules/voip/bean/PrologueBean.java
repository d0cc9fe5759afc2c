/*
 * Holds one prologue phrase: source and target text, an English form, and from and to values.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class PrologueBean {
    /**
     * The fields are public and also have accessors, so writes through either path reach the same
     * field.
     */
    public String source;

    public String target;
    public String english;
    public String from;
    public String to;

    public String getEnglish() {
        return english;
    }

    public String getFrom() {
        return from;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public String getTo() {
        return to;
    }


    public void setEnglish(String english) {
        this.english = english;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
