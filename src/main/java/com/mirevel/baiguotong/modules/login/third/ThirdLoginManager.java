/*
 * Holds one adapter per platform, built when the class first loads, so every caller shares the
 * same instance and its listener.
 */
package com.mirevel.baiguotong.modules.login.third;

import com.mirevel.baiguotong.modules.login.third.platform.Facebook;
import com.mirevel.baiguotong.modules.login.third.platform.Google;
import com.mirevel.baiguotong.modules.login.third.platform.QQ;
import com.mirevel.baiguotong.modules.login.third.platform.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginManager {

    private static final Map<LoginPlatform, ThirdLogin> mLoginPlatforms;

    static {
        // Double-brace initialisation fills the map inside an anonymous HashMap subclass.
        mLoginPlatforms = new HashMap<LoginPlatform, ThirdLogin>() {
            {
                put(LoginPlatform.QQ, new QQ());
                put(LoginPlatform.FACEBOOK, new Facebook());
                put(LoginPlatform.GOOGLE, new Google());
                put(LoginPlatform.WECHAT, new Wechat());
            }
        };
    }


    /**
     * Returns null for OTHER, which has no entry, and for a null name.
     */
    public static ThirdLogin getPlatform(LoginPlatform name) {
        return mLoginPlatforms.get(name);
    }
}
