/*
 * Holds one string per language code, seventeen in all, as public fields. Callers can read them
 * directly or through the matching getter and setter. No accessor adds logic, so both routes see
 * the same value.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class LanguageWeb {
    /**
     * Every field is a plain String with no default, so a language absent from the source stays
     * null rather than becoming an empty string.
     */
    public String zhTW;//中文繁体
    public String zhCN;//中文简体
    public String en;//英语
    public String it;//意大利语
    public String pt;//葡萄牙语
    public String ja;//日语
    public String ko;//韩语
    public String ar;//阿拉伯语
    public String da;//丹麦
    public String es;//西班牙语
    public String fi;//芬兰语
    public String fr;//法语
    public String sv;//瑞典语
    public String no;//挪威语
    public String ca;//加泰罗尼亚语
    public String th;//泰语
    public String ru;//俄语

    /**
     * Getters return the stored reference unchanged, so a caller that picks a language by code
     * must handle null for any slot that was never set.
     */
    public String getZhTW() {
        return zhTW;
    }

    public String getZhCN() {
        return zhCN;
    }

    public String getEn() {
        return en;
    }

    public String getIt() {
        return it;
    }

    public String getPt() {
        return pt;
    }

    public String getJa() {
        return ja;
    }

    public String getKo() {
        return ko;
    }

    public String getAr() {
        return ar;
    }

    public String getDa() {
        return da;
    }

    public String getEs() {
        return es;
    }

    public String getFi() {
        return fi;
    }

    public String getFr() {
        return fr;
    }

    public String getSv() {
        return sv;
    }

    public String getNo() {
        return no;
    }

    public String getCa() {
        return ca;
    }

    public String getTh() {
        return th;
    }

    public String getRu() { return ru; }

    /**
     * Setters accept any value, including null or an empty string, and check nothing against the
     * other fields, so two languages may hold the same text.
     */
    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public void setFi(String fi) {
        this.fi = fi;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public void setKo(String ko) {
        this.ko = ko;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public void setZhCN(String zhCN) {
        this.zhCN = zhCN;
    }

    public void setZhTW(String zhTW) {
        this.zhTW = zhTW;
    }
}
