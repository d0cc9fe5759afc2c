/*
 * Carries one flag, set in the constructor, that marks a repeated login.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 进入登录页面事件
 */
public class LoginEvent {

    public boolean repeatLogin;

    public LoginEvent(boolean repeatLogin) {
        this.repeatLogin = repeatLogin;
    }
}
