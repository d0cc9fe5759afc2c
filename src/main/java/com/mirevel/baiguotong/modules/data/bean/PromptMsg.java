/*
 * Stores one message with its content, language codes and two more text fields. It is built either
 * empty or through the eight-argument constructor, which copies each parameter into the field of
 * the same name.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class PromptMsg {
    
    /**
     * This is a boxed Long, so an object built with the empty constructor has a null id, and
     * unboxing it to long at that point throws.
     */
    private Long id;
    /**
     * 消息ID
     */
    private String msgId;
    /**
     * 消息内容
     */
    private String msgContent;

    /**
     * Two accessor pairs reach this one field: getIsAdd with setIsAdd, and isAdd with setAdd. A
     * value written through either pair is read back by both.
     */
    private boolean isAdd;

    private String fromCode;

    private String toCode;

    private String target;
    
    private String reverse;

    /**
     * The five String parameters after isAdd are easy to transpose, and the compiler cannot catch
     * a swapped fromCode and toCode.
     */
    public PromptMsg(Long id, String msgId, String msgContent, boolean isAdd,
            String fromCode, String toCode, String target, String reverse) {
        this.id = id;
        this.msgId = msgId;
        this.msgContent = msgContent;
        this.isAdd = isAdd;
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.target = target;
        this.reverse = reverse;
    }
    public PromptMsg() {
    }
    public String getFromCode() {
        return this.fromCode;
    }
    public Long getId() {
        return this.id;
    }
    public boolean getIsAdd() {
        return this.isAdd;
    }
    public String getMsgContent() {
        return this.msgContent;
    }
    public String getMsgId() {
        return this.msgId;
    }
    public String getReverse() {
        return this.reverse;
    }
    public String getTarget() {
        return this.target;
    }
    public String getToCode() {
        return this.toCode;
    }
    public boolean isAdd() {
        return isAdd;
    }
    public void setAdd(boolean add) {
        isAdd = add;
    }
    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
    public void setReverse(String reverse) {
        this.reverse = reverse;
    }
    public void setTarget(String target) {
        this.target = target;
    }
    public void setToCode(String toCode) {
        this.toCode = toCode;
    }
}
