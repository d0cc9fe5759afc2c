/*
 * Collects eight string fields (destLan, sourceLan, groupName, groupMark, groupNickName,
 * showGroupNickName, inviterId and status), a success flag and a type string in a mutable holder.
 * Each field has its own getter and setter. No method checks, converts or combines the values.
 */
package com.mirevel.baiguotong.modules.im.event;

public class UpdateGroupInfoEvent {

    private String destLan;
    private String groupMark;
    private String groupName;
    private String groupNickName;
    private String inviterId;
    private String showGroupNickName;
    private String sourceLan;
    private String status;
    /**
     * Starts false, so an event whose setSuccess is never called reads as unsuccessful. The
     * accessors are isSuccess() and setSuccess(), so bean tooling sees a boolean property named
     * success, not isSuccess.
     */
    private boolean isSuccess = false;
    /**
     * The other strings start null, but type starts as an empty string. getType() therefore
     * returns a non-null value unless setType(null) has been called.
     */
    private String type = "";

    public String getDestLan() {
        return destLan;
    }

    public String getGroupMark() {
        return groupMark;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getShowGroupNickName() {
        return showGroupNickName;
    }

    public String getSourceLan() {
        return sourceLan;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDestLan(String destLan) {
        this.destLan = destLan;
    }

    public void setGroupMark(String groupMark) {
        this.groupMark = groupMark;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setShowGroupNickName(String showGroupNickName) {
        this.showGroupNickName = showGroupNickName;
    }

    public void setSourceLan(String sourceLan) {
        this.sourceLan = sourceLan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setType(String type) {
        this.type = type;
    }
}
