/*
 * Group settings holder; the constructor turns the status flag into the string "1" or "0", and "0"
 * is also the field's default.
 */
package com.mirevel.baiguotong.modules.im.enity;

public class GroupProfile {
    public GroupProfile(String groupId, boolean showNickname, boolean status) {
        this.groupId = groupId;
        this.showNickname = showNickname;
        this.status = status ? "1" : "0";
    }

    public String groupId;
    public boolean showNickname;
    public String status = "0";
}
