package com.mirevel.baiguotong.modules.im.event;

/**
 * A friend picked as the receiver of a points transfer: id, shown name and avatar.
 */
public class TransferEvent {
    private String userId;
    private String remark;
    private String portrait;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
