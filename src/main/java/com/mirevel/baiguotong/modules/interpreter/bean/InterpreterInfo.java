/*
 * Holds one interpreter's profile, including the nested WorkTime schedule, and implements
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, with booleans stored as single bytes. The schedule is
 * written as a typed list and rebuilt with WorkTime.CREATOR.
 */
package com.mirevel.baiguotong.modules.interpreter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InterpreterInfo implements Parcelable {
    public String uid;//用户名
    public String name;//昵称
    public String phoneNumber;
    public String mail;
    /**
     * InterpreterAdapter.getPoint parses this string and divides it by 100 to display it.
     */
    public String price;//费用 单位分
    public String avatar;//头像
    /**
     * InterpreterAdapter checks this with contains for the letters A, B and C; for example, "AC"
     * shows the call and audio icons.
     */
    public String serviceType;//服务类型
    public String serviceLan;//口译语言
    public String description;//介绍
    public String workStatus; //工作状态
    public String status;//账号状态
    public List<WorkTime> lxAgentTimeList;//时间表
    public String voipNumber;
    public boolean online;
    public boolean focus;
    public boolean isFriend;
    public String country;

    /**
     * Reads must follow exactly the order that writeToParcel writes. Adding a field means adding
     * it at the same position in both methods, or every later field is read wrongly.
     */
    protected InterpreterInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        mail = in.readString();
        price = in.readString();
        avatar = in.readString();
        serviceType = in.readString();
        serviceLan = in.readString();
        description = in.readString();
        workStatus = in.readString();
        status = in.readString();
        // This rebuilds the list written by writeTypedList. A null list written there comes back
        // as null.
        lxAgentTimeList = in.createTypedArrayList(WorkTime.CREATOR);
        voipNumber = in.readString();
        // Each boolean is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        online = in.readByte() != 0;
        focus = in.readByte() != 0;
        isFriend = in.readByte() != 0;
        country = in.readString();
    }

    public static final Creator<InterpreterInfo> CREATOR = new Creator<InterpreterInfo>() {
        @Override
        public InterpreterInfo createFromParcel(Parcel in) {
            return new InterpreterInfo(in);
        }

        @Override
        public InterpreterInfo[] newArray(int size) {
            return new InterpreterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(mail);
        dest.writeString(price);
        dest.writeString(avatar);
        dest.writeString(serviceType);
        dest.writeString(serviceLan);
        dest.writeString(description);
        dest.writeString(workStatus);
        dest.writeString(status);
        dest.writeTypedList(lxAgentTimeList);
        dest.writeString(voipNumber);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (focus ? 1 : 0));
        dest.writeByte((byte) (isFriend ? 1 : 0));
        dest.writeString(country);
    }

}
