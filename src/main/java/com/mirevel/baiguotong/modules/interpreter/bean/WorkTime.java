/*
 * Represents one entry of an interpreter's weekly schedule that also serves as a list item. type
 * chooses a title row or a content row, week runs from 1 (MON) to 7 (SUN), and startTime and
 * endTime are minute counts formatted as HH:MM. It implements Parcelable so the list can travel
 * inside InterpreterInfo.
 */
package com.mirevel.baiguotong.modules.interpreter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WorkTime implements MultiItemEntity, Parcelable {
    /**
     * TITLE and CONTENT are item types for the type field. MON to SUN are values for week, so
     * CONTENT and MON share the value 1 but belong to different fields.
     */
    public static final int TITLE = 0;
    public static final int CONTENT = 1;
    public static final int MON = 1;
    public static final int TUE = 2;
    public static final int WED = 3;
    public static final int THU = 4;
    public static final int FRI = 5;
    public static final int SAT = 6;
    public static final int SUN = 7;
    public int type;
    public int week;
    public int startTime;
    public int endTime;
    public String timeZone;

    public WorkTime() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them.
     */
    protected WorkTime(Parcel in) {
        type = in.readInt();
        week = in.readInt();
        startTime = in.readInt();
        endTime = in.readInt();
        timeZone = in.readString();
    }

    /**
     * Splits the minute count into hours and minutes and zero-pads each part below 10. For
     * example, 545 gives hour 9 and min 5, so the result is "09:05", and 1440 gives "24:00". Hours
     * are not wrapped at 24.
     */
    private String getDisplayTime(int time) {
        int hour = time / 60;
        int min = time - hour * 60;
        String hourStr = String.valueOf(hour);
        String minStr = String.valueOf(min);
        if (hour < 10) {
            hourStr = "0" + hour;
        }
        if (min < 10) {
            minStr = "0" + min;

        }
        return hourStr + ":" + minStr;
    }


    public String getDisplay() {
        return getDisplayTime(startTime) + "-" + getDisplayTime(endTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(week);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeString(timeZone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkTime> CREATOR = new Creator<WorkTime>() {
        @Override
        public WorkTime createFromParcel(Parcel in) {
            return new WorkTime(in);
        }

        @Override
        public WorkTime[] newArray(int size) {
            return new WorkTime[size];
        }
    };

    @Override
    public int getItemType() {
        return type;
    }
}
