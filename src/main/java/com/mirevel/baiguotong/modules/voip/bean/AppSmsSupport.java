/*
 * Holds one record of whether SMS is supported for an app, country and UI language, with an id and
 * a delete flag. It is a plain mutable bean: every field starts null and each setter stores its
 * argument unchanged, with no checks.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class AppSmsSupport {
    private String appName;
    private String countryName;
    private Boolean isDelete;
    private Integer id;
    private Boolean smsSupport;
    private String uiLang;

    public AppSmsSupport() {
    }

    public String getAppName() {
        return appName;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * The accessors for isDelete are named getDelete and setDelete, so under JavaBeans naming the
     * property is delete, not isDelete.
     */
    public Boolean getDelete() {
        return isDelete;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getSmsSupport() {
        return smsSupport;
    }

    public String getUiLang() {
        return uiLang;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDelete(Boolean delete) {
        isDelete = delete;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSmsSupport(Boolean smsSupport) {
        this.smsSupport = smsSupport;
    }

    public void setUiLang(String uiLang) {
        this.uiLang = uiLang;
    }
}
