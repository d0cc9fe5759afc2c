/*
 * Serializable contact entry holding an image resource id, user name, nickname, optional id, a
 * section-header flag and a location that every constructor sets to an empty string. Only the
 * section flag can change after construction.
 */
package com.mirevel.baiguotong.modules.im.test;

import java.io.Serializable;

public class ContactTest implements Serializable{

    private String userName,nickName;
    private String id;
    private int userImgId;
    private boolean isShowSection;
    private String location = "";

    public ContactTest(int userImgId, String userName,String nickName,String id) {
        this.userName = userName;
        this.userImgId = userImgId;
        this.nickName = nickName;
        // Every contact starts with its section header shown; setShowSection is the only way to
        // turn it off.
        this.isShowSection = true;
        this.location = "";
        this.id = id;
    }

    /**
     * Leaves id null.
     */
    public ContactTest(int userImgId, String userName,String nickName) {
        this.userName = userName;
        this.userImgId = userImgId;
        this.nickName = nickName;
        this.isShowSection = true;
        this.location = "";
    }

    /**
     * Uses userName as the nickname too and leaves id null.
     */
    public ContactTest(int userImgId, String userName) {
        this.userName = userName;
        this.userImgId = userImgId;
        this.nickName = userName;
        this.isShowSection = true;
        this.location = "";
    }

    public int getUserImgId() {
        return userImgId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isShowSection() {
        return isShowSection;
    }

    public void setShowSection(boolean showSection) {
        isShowSection = showSection;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLocation() {
        return location;
    }

    public String getId() {
        return id;
    }
}
