/*
 * Holds a contact's name, number and pinyin, and sorts contacts by pinyin.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class ContactDetail  implements Comparable<ContactDetail> {
    private String name;
    private String pinyin;
    private String telPhone;


    public ContactDetail(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }

    /**
     * Compares pinyin with String.compareTo, so the order is by char code and case-sensitive. The
     * constructor does not set pinyin, so setPinyin must be called on both objects first, or this
     * throws NullPointerException.
     */
    @Override
    public int compareTo(ContactDetail o) {
        return pinyin.compareTo(o.getPinyin());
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
