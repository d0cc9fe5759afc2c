/*
 * Holds one purchasable amount tied to a product ID, with a VIP point value, and lets it move
 * between Android components as a Parcelable. getAmountByVip returns the stored amount text or,
 * for VIP users, that amount raised by ten percent.
 */
package com.mirevel.baiguotong.modules.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Amount implements Parcelable {
    public String productId;

    public String amount;
    /**
     * isVip must be non-null, since it is unboxed before the try block. The VIP path parses amount
     * and returns it times 1.1 in the double's string form, so "2" gives "2.2". A null or
     * non-numeric amount is caught and yields "0".
     */
    public String getAmountByVip(Boolean isVip) {
            if (isVip) {
                try {
                    double aDouble = Double.parseDouble(amount);
                    aDouble = aDouble * 1.1;
                    return aDouble + "";
                } catch (Exception e) {
                    return "0";
                }
            } else {
                return amount;
            }
    }

    public String vipPoint;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them, so a change on
        // one side needs the same change on the other.
        dest.writeString(productId);
        dest.writeString(amount);
        dest.writeString(vipPoint);
    }

    public Amount() {
    }

    protected Amount(Parcel in) {
        this.productId = in.readString();
        this.amount = in.readString();
        this.vipPoint = in.readString();
    }

    public static final Parcelable.Creator<Amount> CREATOR = new Parcelable.Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel source) {
            return new Amount(source);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getProductId() {
        return productId;
    }

    public String getVipPoint() {
        return vipPoint;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVipPoint(String vipPoint) {
        this.vipPoint = vipPoint;
    }
}
