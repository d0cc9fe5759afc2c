/*
 * Bean describing one provider entry: supplier, metadata, ability id, and source and target
 * languages, all held as strings. toString renders every field for logging, and the other methods
 * are plain accessors.
 */
package com.mirevel.baiguotong.modules.translate.data;

public class Provider {
    private String supplier;
    private String metaData;
    /**
     * Kept as a string rather than the Ability enum, so it holds whatever text the setter is
     * given, unchecked.
     */
    private String abilityId;
    private String lanFrom;
    private String lanTo;

    /**
     * Each value is wrapped in single quotes, and an unset field prints as the text null inside
     * them, for example supplier='null'.
     */
    @Override
    public String toString() {
        return "Provider{" +
                "supplier='" + supplier + '\'' +
                ", metaData='" + metaData + '\'' +
                ", abilityId='" + abilityId + '\'' +
                ", lanFrom='" + lanFrom + '\'' +
                ", lanTo='" + lanTo + '\'' +
                '}';
    }

    public String getAbilityId() {
        return abilityId;
    }

    public String getLanFrom() {
        return lanFrom;
    }

    public String getLanTo() {
        return lanTo;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setAbilityId(String abilityId) {
        this.abilityId = abilityId;
    }

    public void setLanFrom(String lanFrom) {
        this.lanFrom = lanFrom;
    }

    public void setLanTo(String lanTo) {
        this.lanTo = lanTo;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}
