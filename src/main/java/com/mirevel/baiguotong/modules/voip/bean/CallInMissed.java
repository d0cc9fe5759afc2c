package com.mirevel.baiguotong.modules.voip.bean;

/**
 * A call or SMS that reached the user's number while the app was away. type is "1" for a missed
 * call and "2" for an SMS, whose message is a JSON text with content and translation.
 */
public class CallInMissed {
    public String phoneNumber;
    public String type;
    public String message;
    public String createTime;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
