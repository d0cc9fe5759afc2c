/*
 * Mutable holder for one incoming message record, with sender and receiver strings, text content
 * and its translation, attached image ids and URLs, and amount, rate and units strings. Each field
 * has a plain getter and setter pair. No method validates or transforms a value, and every field
 * stays null until its setter is called.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class ReceiveSMS {
    private String serviceContextId;
    /**
     * Array fields are stored and returned by reference: setImageIds keeps the caller's array and
     * getImageIds hands back that same array, so a change made through either side is visible to
     * the other.
     */
    private String[] imageIds;
    private String userId;
    private String[] imageUrls;
    private String translation;
    private String type;
    private String uuid;
    private String content;
    private String src;
    /**
     * Amount, rate and units are kept as strings, so any numeric use means parsing by the caller,
     * and no format is enforced here.
     */
    private String totalAmount;
    private String totalRate;
    private String units;
    private String dst;
    private String id;
    private String os;
    private String brand;

    public String getBrand() {
        return brand;
    }

    public String getContent() {
        return content;
    }

    public String getDst() {
        return dst;
    }

    public String getId() {
        return id;
    }

    public String[] getImageIds() {
        return imageIds;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public String getOs() {
        return os;
    }

    public String getServiceContextId() {
        return serviceContextId;
    }

    public String getSrc() {
        return src;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public String getTranslation() {
        return translation;
    }

    public String getType() {
        return type;
    }

    public String getUnits() {
        return units;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageIds(String[] imageIds) {
        this.imageIds = imageIds;
    }

    /**
     * Works the same way as setImageIds; the two arrays are independent, and nothing keeps their
     * lengths in step.
     */
    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setServiceContextId(String serviceContextId) {
        this.serviceContextId = serviceContextId;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
