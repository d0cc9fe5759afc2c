// Stand-in for QQ Connect's token holder: app id, open id and access token of the session.
package com.tencent.tauth;

public class QQToken {
    final String appId;
    String openId;
    String accessToken;
    long expiresAt;

    QQToken(String appId) {
        this.appId = appId;
    }

    boolean isValid() {
        return openId != null && accessToken != null && System.currentTimeMillis() < expiresAt;
    }
}
