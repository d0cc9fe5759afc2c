/*
 * Plain data holder for an advert's content, picture, url, lan, status, id and crateTime, with one
 * getter and one setter per field and no other logic.
 */
package com.mirevel.baiguotong.modules.simultaneous.bean;

public class Advert {

    private String content;
    private String crateTime;
    /**
     * id and status are boxed Integers, so they read as null until set, and unboxing them while
     * null throws NullPointerException.
     */
    private Integer id;
    private String lan;
    private String picture;
    private Integer status;
    private String url;

    public String getContent() {
        return content;
    }

    public String getCrateTime() {
        return crateTime;
    }

    public Integer getId() {
        return id;
    }

    public String getLan() {
        return lan;
    }

    public String getPicture() {
        return picture;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrateTime(String crateTime) {
        this.crateTime = crateTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
