/*
 * Tells the main screen whether to show the language picker and for which type. It can carry a
 * source language entry and a target language entry. Every field is filled through setters after
 * the no-argument creation.
 */
package com.mirevel.baiguotong.modules.data.event;

import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;

/**
 * 用于控制主页面语言选择时的事件，包括显示还是隐藏，以及区分源语言还是目标语言
 */
public class LanguageTypeEvent {

    /**
     * Starts false, so the picker stays hidden unless setShow(true) is called.
     */
    private boolean isShow = false;
    /**
     * The two entries are independent, and either one may be left null.
     */
    private LanguageData data, toData;
    private String type;
    /**
     * Defaults to 0 when setChoice is never called.
     */
    private int choice;

    public int getChoice() {
        return choice;
    }

    public LanguageData getData() {
        return data;
    }

    public LanguageData getToData() {
        return toData;
    }

    public String getType() {
        return type;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public void setData(LanguageData data) {
        this.data = data;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setToData(LanguageData toData) {
        this.toData = toData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
