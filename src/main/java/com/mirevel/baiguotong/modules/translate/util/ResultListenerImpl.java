/*
 * Gives every ResultListener callback an empty body, so a subclass may override only the ones it
 * needs. get returns null unless overridden.
 */
package com.mirevel.baiguotong.modules.translate.util;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;

public class ResultListenerImpl<T> implements ResultListener<T> {

    @Override
    public T get(){
        return null;
    }


    @Override
    public void onState(ResultState state) {

    }

    @Override
    public void onResult(T result) {

    }

    @Override
    public void onError(String message) {

    }
}
