/*
 * Records a purchased suite for a user: order and user IDs, total suite points, a status code, an
 * expiry date and the SuiteDetail of the suite. It is Parcelable, and the nested SuiteDetail is
 * written as a Parcelable after the plain fields.
 */
package com.mirevel.baiguotong.modules.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SuiteInfo implements Parcelable {
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 套餐总点数
     */
    private int suitePoint;
    /**
     * 状态
     */
    private int status;

    /**
     * Declared before expiryDate but parceled after it. Only the write and read orders must agree;
     * the declaration order does not matter.
     */
    private SuiteDetail lxSuiteInfo;
    /**
     * 到期日期
     */
    private String expiryDate;

    public SuiteInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.userId);
        dest.writeInt(this.suitePoint);
        dest.writeInt(this.status);
        dest.writeString(this.expiryDate);
        // writeParcelable stores the class name with the object, and a null detail is written as a
        // marker that reads back as null.
        dest.writeParcelable(this.lxSuiteInfo, flags);
    }

    protected SuiteInfo(Parcel in) {
        this.orderId = in.readString();
        this.userId = in.readString();
        this.suitePoint = in.readInt();
        this.status = in.readInt();
        this.expiryDate = in.readString();
        // SuiteDetail's class loader is passed so the stored class name can be resolved to its
        // CREATOR when reading.
        this.lxSuiteInfo = in.readParcelable(SuiteDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<SuiteInfo> CREATOR = new Parcelable.Creator<SuiteInfo>() {
        @Override
        public SuiteInfo createFromParcel(Parcel source) {
            return new SuiteInfo(source);
        }

        @Override
        public SuiteInfo[] newArray(int size) {
            return new SuiteInfo[size];
        }
    };

    public String getExpiryDate() {
        return expiryDate;
    }

    public SuiteDetail getLxSuiteInfo() {
        return lxSuiteInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getSuitePoint() {
        return suitePoint;
    }

    public String getUserId() {
        return userId;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setLxSuiteInfo(SuiteDetail lxSuiteInfo) {
        this.lxSuiteInfo = lxSuiteInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuitePoint(int suitePoint) {
        this.suitePoint = suitePoint;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
