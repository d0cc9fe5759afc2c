package com.mirevel.baiguotong.modules.data.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * A country of gateway/getCountry in one UI language: its localized name, calling code without
 * "+" (e.g. "86") and two-letter ISO code. Rows are cached per uiLang.
 */
@Entity(indexes = {@Index(value = "countryIso, uiLang", unique = true)})
public class Country {
    @Id(autoincrement = true)
    private Long id;
    private String countryName;
    private String countryCode;
    private String countryIso;
    private String uiLang;

    @Generated
    public Country(Long id, String countryName, String countryCode, String countryIso, String uiLang) {
        this.id = id;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.countryIso = countryIso;
        this.uiLang = uiLang;
    }

    @Generated
    public Country() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryIso() {
        return this.countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public String getUiLang() {
        return this.uiLang;
    }

    public void setUiLang(String uiLang) {
        this.uiLang = uiLang;
    }
}
