/*
 * Holds the title and numeric suite ID of one suite choice, with plain getters and setters.
 */
package com.mirevel.baiguotong.modules.pay.bean;

public class SuiteButton {
    private String title;
    private int suiteId;

    public int getSuiteId() {
        return suiteId;
    }

    public String getTitle() {
        return title;
    }

    public void setSuiteId(int suiteId) {
        this.suiteId = suiteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
