package com.mirevel.baiguotong.modules.simultaneous.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class LiveRecord implements Parcelable {
    @Id
    public Long id;
    @NotNull
    public String createDate;
    public String lanFrom;
    public String lanTo;
    public String filePath;
    public String lxService;

    @Generated(hash = 792717868)
    public LiveRecord(Long id, String createDate, String lanFrom, String lanTo,
            String filePath, String lxService) {
        this.id = id;
        this.createDate = createDate;
        this.lanFrom = lanFrom;
        this.lanTo = lanTo;
        this.filePath = filePath;
        this.lxService = lxService;
    }

    @Generated(hash = 1389309744)
    public LiveRecord() {
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getId() {
        return id;
    }

    public String getLanFrom() {
        return lanFrom;
    }

    public String getLanTo() {
        return lanTo;
    }

    public String getLxService() {
        return lxService;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLanFrom(String lanFrom) {
        this.lanFrom = lanFrom;
    }

    public void setLanTo(String lanTo) {
        this.lanTo = lanTo;
    }

    public void setLxService(String lxService) {
        this.lxService = lxService;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.createDate);
        dest.writeString(this.lanFrom);
        dest.writeString(this.lanTo);
        dest.writeString(this.filePath);
        dest.writeString(this.lxService);
    }

    protected LiveRecord(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.createDate = in.readString();
        this.lanFrom = in.readString();
        this.lanTo = in.readString();
        this.filePath = in.readString();
        this.lxService = in.readString();
    }

    public static final Parcelable.Creator<LiveRecord> CREATOR = new Parcelable.Creator<LiveRecord>() {
        @Override
        public LiveRecord createFromParcel(Parcel source) {
            return new LiveRecord(source);
        }

        @Override
        public LiveRecord[] newArray(int size) {
            return new LiveRecord[size];
        }
    };
}
