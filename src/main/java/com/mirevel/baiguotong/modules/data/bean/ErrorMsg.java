package com.mirevel.baiguotong.modules.data.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * The text the server gives for an error code in one UI language, cached in the ERROR_MSG table.
 */
@Entity
public class ErrorMsg {
    public String msgId;
    public String msgContent;
    public String uiLang;

    @Generated(hash = 1232183466)
    public ErrorMsg(String msgId, String msgContent, String uiLang) {
        this.msgId = msgId;
        this.msgContent = msgContent;
        this.uiLang = uiLang;
    }

    @Generated(hash = 2076460542)
    public ErrorMsg() {
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgContent() {
        return this.msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getUiLang() {
        return this.uiLang;
    }

    public void setUiLang(String uiLang) {
        this.uiLang = uiLang;
    }
}
