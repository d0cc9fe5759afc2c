/*
 * Response bean whose isVaild is true only for the exact string Y; null, empty or lowercase y all
 * give false.
 */
package com.mirevel.baiguotong.modules.login.bean;

import android.text.TextUtils;

public class CodeValid {
    private String isValid;

    public boolean isVaild() {
        return !TextUtils.isEmpty(isValid) && isValid.equals("Y");
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }
}
