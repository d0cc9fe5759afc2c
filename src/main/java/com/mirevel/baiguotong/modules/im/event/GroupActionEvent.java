/*
 * Event reporting whether a group action succeeded, with text for a toast. It starts as a failure
 * with an empty toast, so an event nobody filled in reads as failed.
 */
package com.mirevel.baiguotong.modules.im.event;

public class GroupActionEvent {
    private boolean isSuccess = false;
    private String toastTxt = "";

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getToastTxt() {
        return toastTxt;
    }

    public void setToastTxt(String toastTxt) {
        this.toastTxt = toastTxt;
    }
}
