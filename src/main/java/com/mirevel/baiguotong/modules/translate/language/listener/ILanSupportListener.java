/*
 * Callback contract that delivers either a String result or an integer error code.
 */
package com.mirevel.baiguotong.modules.translate.language.listener;

public interface ILanSupportListener {

    void onResult(String data);

    void onError(int errorCode);
}
