/*
 * Carries a chosen language as a code plus an English name and a Chinese name, and a flag for the
 * source or target side. The displayed name depends on the current system locale.
 */
package com.mirevel.baiguotong.modules.data.event;

import com.mirevel.baiguotong.utils.MultiLanguageUtil;

public class LanguageChoiceEvent {
    public String lanName, lanNameZh, lanCode;
    public boolean from;

    public LanguageChoiceEvent(String lanName, String lanNameZh, String lanCode, boolean from) {
        this.lanName = lanName;
        this.lanNameZh = lanNameZh;
        this.lanCode = lanCode;
        this.from = from;
    }

    public String getLanName() {
        // The Chinese name is returned only when the system locale string is exactly "zh-CN"; any
        // other value gives lanName.
        String languageCode = MultiLanguageUtil.getSysLocaleLang();
        if (languageCode.equals("zh-CN")) {
            return lanNameZh;
        }

        return lanName;
    }

    public String getLanCode() {
        return lanCode;
    }

    public boolean isFrom() {
        return from;
    }

    public void setFrom(boolean from) {
        this.from = from;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    /**
     * Changes only lanName. Under a "zh-CN" locale, getLanName keeps returning lanNameZh.
     */
    public void setLanName(String lanName) {
        this.lanName = lanName;
    }
}
