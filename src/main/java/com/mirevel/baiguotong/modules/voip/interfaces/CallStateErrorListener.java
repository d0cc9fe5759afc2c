/*
 * One callback that reports a call-state error as a code plus a description.
 */
package com.mirevel.baiguotong.modules.voip.interfaces;

public interface CallStateErrorListener {

    /**
     * 异常状态回调
     */
    void onError(int code, String codeDesc);
}
