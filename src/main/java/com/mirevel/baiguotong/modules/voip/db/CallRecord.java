package com.mirevel.baiguotong.modules.voip.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CallRecord {
    @Id(autoincrement = true)
    private Long id;
    private String lanFrom;// 源语言
    private String lanTo;// 目标语言
    private long date;// 通话时间
    private String recordFile;

    public CallRecord() {
    }

    @Generated(hash = 1593656724)
    public CallRecord(Long id, String lanFrom, String lanTo, long date, String recordFile) {
        this.id = id;
        this.lanFrom = lanFrom;
        this.lanTo = lanTo;
        this.date = date;
        this.recordFile = recordFile;
    }

    public long getDate() {
        return this.date;
    }

    public Long getId() {
        return this.id;
    }

    public String getLanFrom() {
        return this.lanFrom;
    }

    public String getLanTo() {
        return this.lanTo;
    }

    public String getRecordFile() {
        return this.recordFile;
    }

    public void setDate(long date) {
        this.date = date;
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

    public void setRecordFile(String recordFile) {
        this.recordFile = recordFile;
    }
}
