/*
 * Implements ResultListener for StateResult. get returns a new empty StateResult every time. The
 * result, error and state callbacks are all empty bodies, so subclasses must override whichever
 * they need.
 */
package com.mirevel.baiguotong.modules.translate.listener;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;

public class StateResultListener implements ResultListener<StateResult>{
    @Override
    public StateResult get() {
        return new StateResult();
    }


    @Override
    public void onResult(StateResult data) {

    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void onState(ResultState state) {

    }
}
