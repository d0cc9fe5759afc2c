/*
 * Mutable holder for price strings of several services, each kept twice, once in an unsuffixed
 * field and once in a USD-suffixed field. Values pass through the getters and setters as plain
 * strings without parsing or conversion, so neither currency is ever derived from the other here.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class TariffDetail {
    /**
     * Each price is a string, so its format, such as decimals or a currency symbol, is whatever
     * the setter received.
     */
    private String servicePrice;
    private String servicePriceUSD;
    private String oneWayPrice;
    private String oneWayPriceUSD;
    private String deafMutePrice;
    private String deafMutePriceUSD;
    private String noTranslatedPrice;
    private String noTranslatedPriceUSD;
    private String oneWayCalledPrice;
    private String oneWayCalledPriceUSD;
    private String serviceCalledPrice;
    private String serviceCalledPriceUSD;

    public String getDeafMutePrice() {
        return deafMutePrice;
    }

    public String getDeafMutePriceUSD() {
        return deafMutePriceUSD;
    }

    public String getNoTranslatedPrice() {
        return noTranslatedPrice;
    }

    public String getNoTranslatedPriceUSD() {
        return noTranslatedPriceUSD;
    }

    public String getOneWayPrice() {
        return oneWayPrice;
    }

    public String getOneWayPriceUSD() {
        return oneWayPriceUSD;
    }

    public String getServiceCalledPriceUSD() {
        return serviceCalledPriceUSD;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getServicePriceUSD() {
        return servicePriceUSD;
    }

    /**
     * Setting one field of a pair leaves its USD partner unchanged; a caller that updates a price
     * must set both to keep them consistent.
     */
    public void setDeafMutePrice(String deafMutePrice) {
        this.deafMutePrice = deafMutePrice;
    }

    public void setDeafMutePriceUSD(String deafMutePriceUSD) {
        this.deafMutePriceUSD = deafMutePriceUSD;
    }

    public void setNoTranslatedPrice(String noTranslatedPrice) {
        this.noTranslatedPrice = noTranslatedPrice;
    }

    public void setNoTranslatedPriceUSD(String noTranslatedPriceUSD) {
        this.noTranslatedPriceUSD = noTranslatedPriceUSD;
    }

    public void setOneWayPrice(String oneWayPrice) {
        this.oneWayPrice = oneWayPrice;
    }

    public void setOneWayPriceUSD(String oneWayPriceUSD) {
        this.oneWayPriceUSD = oneWayPriceUSD;
    }

    public void setServiceCalledPriceUSD(String serviceCalledPriceUSD) {
        this.serviceCalledPriceUSD = serviceCalledPriceUSD;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServicePriceUSD(String servicePriceUSD) {
        this.servicePriceUSD = servicePriceUSD;
    }
}
