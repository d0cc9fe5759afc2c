/*
 * Holds a phone contact's name, number and pinyin in public fields and turns it into a
 * ContactSearch entry.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class CallContact {
    public String name;
    public String telPhone;
    public String pinyin;
    public CallContact() {}

    public CallContact(String telPhone, String name, String pinyin) {
        this.telPhone = telPhone;
        this.name = name;
        this.pinyin = pinyin;
    }

    /**
     * Builds a new ContactSearch with type fixed at 0 and copies only the name and number; pinyin
     * is not carried over.
     */
    public ContactSearch convertToContactSearch(){
        ContactSearch contactSearch = new ContactSearch();
        contactSearch.setType(0);
        contactSearch.setContactName(name);
        contactSearch.setNumber(telPhone);

        return contactSearch;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
