/*
 * Holds one local channel entry: ability id, supplier, token and URL, each set and read through
 * plain accessors.
 */
package com.mirevel.baiguotong.modules.translate.manager.base;

/**
 * @description: 本地通道
 */

public class TranslatorLocal {

    /**
     * Exposed through getBaseType and setBaseType, not under its own name. setSupplier's parameter
     * is named producerType.
     */
    private String abilityId;
    private String supplier;
    private String token;
    private String url;

    public String getBaseType() {
        return abilityId;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setBaseType(String abilityId) {
        this.abilityId = abilityId;
    }

    public void setSupplier(String producerType) {
        this.supplier = producerType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
