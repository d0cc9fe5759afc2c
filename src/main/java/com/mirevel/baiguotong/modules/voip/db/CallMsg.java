package com.mirevel.baiguotong.modules.voip.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CallMsg implements MultiItemEntity {
    //聊天记录
    @Id(autoincrement = true)
    private Long id;
    private long recordId;// 通话记录id
    private boolean me;// 是否本人
    private String source;// 源语言消息
    private String target;// 目标语言消息
    private String reverse;// 反译消息
    private String target2;
    private String lanFrom;// 源语言
    private String lanTo;// 目标语言
    private long date;// 消息创建时间
    private long startTime;// 开始说话时间
    private long endTime;// 说话结束时间

    public CallMsg() {
    }

    @Generated(hash = 359393835)
    public CallMsg(Long id, long recordId, boolean me, String source, String target, String reverse, String target2, String lanFrom, String lanTo, long date,
            long startTime, long endTime) {
        this.id = id;
        this.recordId = recordId;
        this.me = me;
        this.source = source;
        this.target = target;
        this.reverse = reverse;
        this.target2 = target2;
        this.lanFrom = lanFrom;
        this.lanTo = lanTo;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    public long getDate() {
        return this.date;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public Long getId() {
        return this.id;
    }

    @Override
    public int getItemType() {
        return me ? 1 : 0;
    }

    public String getLanFrom() {
        return this.lanFrom;
    }

    public String getLanTo() {
        return this.lanTo;
    }

    public boolean getMe() {
        return this.me;
    }

    public long getRecordId() {
        return this.recordId;
    }

    public String getReverse() {
        return this.reverse;
    }

    public String getSource() {
        return this.source;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getTarget() {
        return this.target;
    }

    public String getTarget2() {
        return this.target2;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public void setMe(boolean me) {
        this.me = me;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTarget2(String target2) {
        this.target2 = target2;
    }
}
