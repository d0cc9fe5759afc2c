/*
 * Response bean whose isExsited is true only when existed is exactly Y; null or empty values give
 * false.
 */
package com.mirevel.baiguotong.modules.login.bean;

import android.text.TextUtils;

public class Exsited {
    private String existed;
    public boolean isExsited(){
        return !TextUtils.isEmpty(existed)&&existed.equals("Y");
    }

    public String getExisted() {
        return existed;
    }

    public void setExisted(String existed) {
        this.existed = existed;
    }
}
