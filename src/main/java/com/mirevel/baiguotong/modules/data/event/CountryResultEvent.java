/*
 * Carries a country name and number. countryIso is not set by the constructor and stays null
 * unless assigned directly.
 */
package com.mirevel.baiguotong.modules.data.event;

public class CountryResultEvent {
    public String countryName, countryNumber, countryIso;

    public CountryResultEvent(String countryName, String countryNumber) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
    }
}
