/*
 * Holds one contact search result in private fields whose getters and setters only store and
 * return the value. The strings stay null until set, and type starts at 0 as an int field, so a
 * hit whose type was never set reads as a phone-book contact.
 */
package com.mirevel.baiguotong.modules.voip.bean;

/**
 * A search hit among the contacts: type 0 is a phone-book contact, 1 a VoIP contact.
 */
public class ContactSearch {
    private String contactName;
    private String country;
    /**
     * lanFromCode and lanToCode are carried as given; nothing here checks that they are valid
     * language codes.
     */
    private String lanFromCode;
    private String lanToCode;
    private String number;
    private String remark;
    private int type;

    public String getContactName() {
        return contactName;
    }

    public String getCountry() {
        return country;
    }

    public String getLanFromCode() {
        return lanFromCode;
    }

    public String getLanToCode() {
        return lanToCode;
    }

    public String getNumber() {
        return number;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanFromCode(String lanFromCode) {
        this.lanFromCode = lanFromCode;
    }

    public void setLanToCode(String lanToCode) {
        this.lanToCode = lanToCode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }
}
