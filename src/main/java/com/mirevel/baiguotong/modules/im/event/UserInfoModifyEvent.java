/*
 * Holds three strings, id, modifyType and modifyContent, each null until its setter runs. Nothing
 * here limits which modifyType values are allowed or ties the content's format to a type.
 */
package com.mirevel.baiguotong.modules.im.event;

public class UserInfoModifyEvent {

    private String id;
    private String modifyContent;
    private String modifyType;

    public String getId() {
        return id;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public String getModifyType() {
        return modifyType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyContent(String modifyContent) {
        this.modifyContent = modifyContent;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }
}
