/*
 * Carries edited text to a subscriber, and the constructor used marks its kind: plain input, a
 * common phrase through phrases, or an opening statement with a source. spaceOptimization is set
 * only through its setter. Every field is public except isOpeningStatement, which starts false.
 */
package com.mirevel.baiguotong.modules.voip.event;

/**
 * 编辑结果
 */
public class EditResultEvent {

    public String result;
    public boolean phrases;
    /**
     * Private, unlike the other fields, so it is read through isOpeningStatement() and changed
     * through setOpeningStatement().
     */
    private boolean isOpeningStatement = false;
    public boolean spaceOptimization;
    public String source;

    //输入处理
    public EditResultEvent(String result) {
        this.result = result;
    }

    //常用语
    public EditResultEvent(String result, boolean phrases) {
        this.result = result;
        this.phrases = phrases;
    }

    //开场白
    public EditResultEvent(String result, boolean isOpeningStatement, String source) {
        this.result = result;
        this.isOpeningStatement = isOpeningStatement;
        this.source = source;
    }

    public String getResult() {
        return result;
    }

    public String getSource() {
        return source;
    }

    public boolean isOpeningStatement() {
        return isOpeningStatement;
    }

    public boolean isPhrases() {
        return phrases;
    }

    public boolean isSpaceOptimization() {
        return spaceOptimization;
    }

    public void setOpeningStatement(boolean openingStatement) {
        isOpeningStatement = openingStatement;
    }

    public void setPhrases(boolean phrases) {
        this.phrases = phrases;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpaceOptimization(boolean spaceOptimization) {
        this.spaceOptimization = spaceOptimization;
    }
}
