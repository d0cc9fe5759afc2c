package com.mirevel.baiguotong.modules.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment currency: its id ("1" is CNY), ISO code, display name and the number of points one unit buys, as text
 * (for example "100" for CNY).
 */
public class Currency implements Parcelable {
    public String id;
    public String currency;
    public String currencyName;
    public String rate;

    public Currency() {
    }

    protected Currency(Parcel in) {
        id = in.readString();
        currency = in.readString();
        currencyName = in.readString();
        rate = in.readString();
    }

    public String getRate() {
        return rate;
    }

    /**
     * Whether amounts in this currency are whole units only (JPY, KRW...), so a price must be
     * rounded up instead of carrying cents.
     */
    public boolean hasNoDecimals() {
        if (currency == null) {
            return false;
        }
        try {
            return java.util.Currency.getInstance(currency.toUpperCase()).getDefaultFractionDigits() == 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(currency);
        dest.writeString(currencyName);
        dest.writeString(rate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
