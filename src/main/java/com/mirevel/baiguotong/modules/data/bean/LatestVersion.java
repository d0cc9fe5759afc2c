/*
 * Carries one release record as six strings with getters and setters and no other behaviour; every
 * field starts null until it is set.
 */
package com.mirevel.baiguotong.modules.data.bean;

/**
 * 最新版本信息
 */
public class LatestVersion {

    /**
     * The version number and add time are kept as text, so any comparison or date logic must parse
     * them first. Compared as raw strings they order character by character, so "10" sorts before
     * "9".
     */
    private String versionNo;       // 版本编号
    private String fileName;        // 下载文件路径
    private String dimcFile;
    private String remark;          // 备注
    private String addTime;         // 添加时间
    private String type;

    public String getAddTime() {
        return addTime;
    }

    public String getDimcFile() {
        return dimcFile;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setDimcFile(String dimcFile) {
        this.dimcFile = dimcFile;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
