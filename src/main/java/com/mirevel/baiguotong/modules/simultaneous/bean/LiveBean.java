package com.mirevel.baiguotong.modules.simultaneous.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

@Entity
public class LiveBean {
    @Id
    public Long id;
    public Long recordId;
    public String source;//原文
    public String translation;//翻译
    public String enSubsidiary;//英文
    public String date;
    public int progressStart;
    public int progressEnd;
    public String highLights;//要点
    @Transient
    public boolean isFinal;
    public List<String> comments ;

    @Generated(hash = 306527020)
    public LiveBean(Long id, Long recordId, String source, String translation,
            String enSubsidiary, String date, int progressStart, int progressEnd,
            String highLights, List<String> comments) {
        this.id = id;
        this.recordId = recordId;
        this.source = source;
        this.translation = translation;
        this.enSubsidiary = enSubsidiary;
        this.date = date;
        this.progressStart = progressStart;
        this.progressEnd = progressEnd;
        this.highLights = highLights;
        this.comments = comments;
    }

    @Generated(hash = 1849943564)
    public LiveBean() {
    }

    public List<String> getComments() {
        return this.comments;
    }

    public String getDate() {
        return this.date;
    }

    public String getEnSubsidiary() {
        return this.enSubsidiary;
    }

    public String getHighLights() {
        return this.highLights;
    }

    public Long getId() {
        return this.id;
    }

    public int getProgressEnd() {
        return this.progressEnd;
    }

    public int getProgressStart() {
        return this.progressStart;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public String getSource() {
        return this.source;
    }

    public String getTranslation() {
        return this.translation;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnSubsidiary(String enSubsidiary) {
        this.enSubsidiary = enSubsidiary;
    }

    public void setHighLights(String highLights) {
        this.highLights = highLights;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProgressEnd(int progressEnd) {
        this.progressEnd = progressEnd;
    }

    public void setProgressStart(int progressStart) {
        this.progressStart = progressStart;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }




}
