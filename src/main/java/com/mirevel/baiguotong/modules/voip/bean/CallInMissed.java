package com.mirevel.baiguotong.modules.voip.bean;

/**
 * A call or message that reached the user's number while the app was away: type "1" is a missed
 * call, type "2" a message whose JSON carries content and translation.
 */
public class CallInMissed {
    private String phoneNumber;
    private String type;
    private String message;
    private String createTime;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
