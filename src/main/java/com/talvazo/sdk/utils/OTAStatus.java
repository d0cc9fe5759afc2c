/*
 * Lists OTA run states, each carrying an integer code from -1 to 4 and a readable label returned
 * by getValue and getName; no lookup from a code back to its constant is provided.
 */
package com.talvazo.sdk.utils;

/**
 *  OTA运行状态
 *  Status of OTA.
 */
public enum OTAStatus {
    STATUS_UNKNOWN(-1, "Status Unknown"),
    STATUS_STARTED(0, "Status Started"),
    STATUS_CANCELED(1, "Status Canceled"),
    STATUS_FAILED(2, "Status Failed"),
    STATUS_SUCCEED(3, "Status Succeed"),
    STATUS_REBOOT(4, "Status Reboot");

    private int mValue;
    private String mName;

    OTAStatus(int value, String name){
        mValue = value;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }

}
