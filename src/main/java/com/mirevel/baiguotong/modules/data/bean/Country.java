package com.mirevel.baiguotong.modules.data.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * A country of the server's country list in one UI language; the rows of each language are cached
 * in the COUNTRY table and looked up by dialling code or ISO code.
 */
@Entity
public class Country {
    private String countryCode;
    private String countryName;
    private String countryIso;
    private String uiLang;

    @Generated(hash = 1455932540)
    public Country(String countryCode, String countryName, String countryIso, String uiLang) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.countryIso = countryIso;
        this.uiLang = uiLang;
    }

    @Generated(hash = 668024697)
    public Country() {
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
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
