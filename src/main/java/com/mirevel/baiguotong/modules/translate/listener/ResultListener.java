/*
 * Generic callback contract: get supplies a result object of type T, and onResult, onState and
 * onError deliver outcomes.
 */
package com.mirevel.baiguotong.modules.translate.listener;

import com.mirevel.baiguotong.modules.translate.data.ResultState;

public interface ResultListener<T> {
    T get();

    void onResult(T data);

    void onState(ResultState state);

    void onError(String code);
}
