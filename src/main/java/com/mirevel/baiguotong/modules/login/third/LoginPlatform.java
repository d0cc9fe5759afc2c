/*
 * Identifies the login providers; OTHER has no adapter registered in ThirdLoginManager.
 */
package com.mirevel.baiguotong.modules.login.third;

public enum  LoginPlatform {
    QQ,WECHAT,FACEBOOK,GOOGLE,OTHER
}
