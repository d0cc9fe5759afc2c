package com.mirevel.baiguotong.modules.im.enity;

/**
 * A friend's remark was changed: userName is the friend, remark the new text.
 */
public class UpdateRemarkEvent {
    private final String userName;
    private final String remark;

    public UpdateRemarkEvent(String userName, String remark) {
        this.userName = userName;
        this.remark = remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getRemark() {
        return remark;
    }
}
