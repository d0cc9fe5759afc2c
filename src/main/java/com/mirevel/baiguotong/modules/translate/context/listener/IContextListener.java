/*
 * Callback pair delivering either a result string or an error string.
 */
package com.mirevel.baiguotong.modules.translate.context.listener;

public interface IContextListener {

    void onResult(String result);
    void onError(String error);
}
