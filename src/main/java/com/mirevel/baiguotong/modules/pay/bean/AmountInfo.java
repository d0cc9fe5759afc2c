/*
 * Bundles a list of suite details with a list of amounts so both can travel as one Parcelable.
 */
package com.mirevel.baiguotong.modules.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AmountInfo implements Parcelable {
    public List<SuiteDetail> lxSuiteInfo;
    public List<Amount> getAmountInfoResps;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two lists are written in this order and read back in the same order by the Parcel
        // constructor. A null list is written as a marker and comes back as null.
        dest.writeTypedList(this.lxSuiteInfo);
        dest.writeTypedList(this.getAmountInfoResps);
    }

    public AmountInfo() {
    }

    protected AmountInfo(Parcel in) {
        // Each list is rebuilt through its element type's CREATOR, so SuiteDetail and Amount must
        // keep their own write and read orders aligned.
        this.lxSuiteInfo = in.createTypedArrayList(SuiteDetail.CREATOR);
        this.getAmountInfoResps = in.createTypedArrayList(Amount.CREATOR);
    }

    public static final Parcelable.Creator<AmountInfo> CREATOR = new Parcelable.Creator<AmountInfo>() {
        @Override
        public AmountInfo createFromParcel(Parcel source) {
            return new AmountInfo(source);
        }

        @Override
        public AmountInfo[] newArray(int size) {
            return new AmountInfo[size];
        }
    };

    public List<Amount> getGetAmountInfoResps() {
        return getAmountInfoResps;
    }

    public List<SuiteDetail> getLxSuiteInfo() {
        return lxSuiteInfo;
    }

    public void setGetAmountInfoResps(List<Amount> getAmountInfoResps) {
        this.getAmountInfoResps = getAmountInfoResps;
    }

    public void setLxSuiteInfo(List<SuiteDetail> suiteInfoList) {
        this.lxSuiteInfo = suiteInfoList;
    }
}
