/*
 * Callback contract that each ThirdLogin adapter reports through; results is a string map whose
 * keys differ per platform.
 */
package com.mirevel.baiguotong.modules.login.third;

import java.util.Map;

public interface ILoginListener {
    /**
     * 登录成功
     */
    void onComplete(LoginPlatform platform, Map<String, String> results);

    /**
     * 登录失败
     */
    void onError(LoginPlatform platform, String errMsg);

    /**
     * 取消登录
     */
    void onCancel(LoginPlatform platform, String cancel);
}
