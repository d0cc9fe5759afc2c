// Stand-in for Youdao Zhiyun's HttpErrorCode: why an HTTP request failed, with a numeric code.
package com.youdao.zhiyun.sdk.common.network;

public enum HttpErrorCode {
    REQUEST_ERROR(-1);

    private final int code;

    HttpErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
