/*
 * Event that optionally carries a contact; with the no-argument constructor, getContactVoIP()
 * returns null, as in MessageVoIPDBHelper.deleteAllMsg.
 */
package com.mirevel.baiguotong.modules.voip.event;

import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;

/**
 * 删除会话时消息更新事件
 */
public class UpdateContactEvent {

    private ContactVoIP contactVoIP;

    public UpdateContactEvent(ContactVoIP contactVoIP) {
        this.contactVoIP = contactVoIP;
    }

    public UpdateContactEvent() {
    }

    public ContactVoIP getContactVoIP() {
        return contactVoIP;
    }
}
