/*
 * Describes one purchasable suite: IDs, name, description, price and currency, duration, creation
 * time, language and OS tags, a deletion flag and free-form extra JSON. It implements Parcelable
 * by hand, so it can sit in AmountInfo's typed list and inside SuiteInfo. The write and read
 * methods must list the fields in the same order and with the same types.
 */
package com.mirevel.baiguotong.modules.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

/**
 * 套餐详细信息
 */
public class SuiteDetail implements Parcelable {

    /**
     * A record id kept apart from suiteId. The two are written and read as separate ints.
     */
    public int id;
    /**
     * 套餐ID
     */
    public int suiteId;
    /**
     * 套餐名称
     */
    public String name;
    /**
     * 描述
     */
    public String description;
    /**
     * 费用
     */
    public double price;
    /**
     * 货币
     */
    public String currency;
    /**
     * 套餐时长
     */
    public int duration;
    /**
     * Kept as text; nothing in this class parses it.
     */
    public String createTime;
    /**
     * 语言代码
     */
    public String lan;
    /**
     * 操作系统
     */
    public String os;
    /**
     * 是否被删除
     */
    public int isDelete;
    /**
     * 套餐扩展信息
     */
    public JSONObject extra;

    public SuiteDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, suiteId, name, description, price, currency, duration, createTime,
        // lan, os, isDelete, extra. The Parcel constructor reads the same sequence, and a mismatch
        // would shift every later field.
        dest.writeInt(this.id);
        dest.writeInt(this.suiteId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // price is written with writeDouble to match readDouble on the other side. Writing an int
        // or float here would misalign every read after it.
        dest.writeDouble(this.price);
        dest.writeString(this.currency);
        dest.writeInt(this.duration);
        dest.writeString(this.createTime);
        dest.writeString(this.lan);
        dest.writeString(this.os);
        dest.writeInt(this.isDelete);
        // extra goes through Java serialization because fastjson's JSONObject is Serializable but
        // not Parcelable, so everything it holds must also be serializable.
        dest.writeSerializable(this.extra);
    }

    protected SuiteDetail(Parcel in) {
        this.id = in.readInt();
        this.suiteId = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.price = in.readDouble();
        this.currency = in.readString();
        this.duration = in.readInt();
        this.createTime = in.readString();
        this.lan = in.readString();
        this.os = in.readString();
        this.isDelete = in.readInt();
        // The cast matches the type written above. Any other object in that slot fails with
        // ClassCastException.
        this.extra = (com.alibaba.fastjson.JSONObject) in.readSerializable();
    }

    /**
     * AmountInfo uses this through createTypedArrayList, while SuiteInfo reads this type with
     * readParcelable.
     */
    public static final Parcelable.Creator<SuiteDetail> CREATOR = new Parcelable.Creator<SuiteDetail>() {
        @Override
        public SuiteDetail createFromParcel(Parcel source) {
            return new SuiteDetail(source);
        }

        @Override
        public SuiteDetail[] newArray(int size) {
            return new SuiteDetail[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getLan() {
        return lan;
    }

    public String getName() {
        return name;
    }

    public String getOs() {
        return os;
    }

    public double getPrice() {
        return price;
    }

    public int getSuiteId() {
        return suiteId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSuiteId(int suiteId) {
        this.suiteId = suiteId;
    }
}
