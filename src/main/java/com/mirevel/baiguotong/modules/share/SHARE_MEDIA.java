/*
 * Lists the share targets and maps an incoming platform string onto one of them.
 */
package com.mirevel.baiguotong.modules.share;

import android.text.TextUtils;

public enum SHARE_MEDIA {
    WEIXIN_TEXT,  WEIXIN, MORE, FACEBOOK,
    FACEBOOK_MESSENGER, LINE, WHATSAPP, EXPORT, EMAIL,
    FORWARD, SMS, TELEGRAM, COPY, SKYPE, SKYPE_DOMESTIC,
    WEIXIN_CIRCLE
    ;
    /**
     * Null or empty input returns null. "wxtimeline" and "wxsession" are aliases; any other string
     * must exactly match a constant name, case included, so "SMS" gives SMS and "sms" gives null.
     */
    public static SHARE_MEDIA convertToEmun(String share_media) {
        if (TextUtils.isEmpty(share_media))
            return null;

        if (share_media.equals("wxtimeline")) {
            return WEIXIN_CIRCLE;
        } else if (share_media.equals("wxsession")) {
            return WEIXIN;
        }

        for (SHARE_MEDIA sm :SHARE_MEDIA.values()){
            if (sm.toString().trim().equals(share_media))
                return sm;
        }
        return null;
    }
}
