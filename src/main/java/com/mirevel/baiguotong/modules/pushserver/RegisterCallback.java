/*
 * Receives registration outcomes: platform is the provider tag, and s is the token or error text.
 */
package com.mirevel.baiguotong.modules.pushserver;

public interface RegisterCallback {
    void onSuccess(String platform, String s);
    void onFail(String platform, String s);
}
