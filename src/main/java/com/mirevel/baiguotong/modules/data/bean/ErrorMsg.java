package com.mirevel.baiguotong.modules.data.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Keep;

/**
 * A server error code with its text in one UI language, as gateway/getErrorCode returns them.
 * The unique index makes a fresh download replace the cached row of the same code and language.
 * Empty msgId and msgContent stand for "no error" in the compose screens.
 */
@Entity(indexes = {@Index(value = "msgId, uiLang", unique = true)})
public class ErrorMsg {
    @Id(autoincrement = true)
    public Long id;
    public String msgId;
    public String msgContent;
    public String uiLang;

    @Generated
    public ErrorMsg(Long id, String msgId, String msgContent, String uiLang) {
        this.id = id;
        this.msgId = msgId;
        this.msgContent = msgContent;
        this.uiLang = uiLang;
    }

    @Keep
    public ErrorMsg(String msgId, String msgContent, String uiLang) {
        this.msgId = msgId;
        this.msgContent = msgContent;
        this.uiLang = uiLang;
    }

    @Generated
    public ErrorMsg() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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
