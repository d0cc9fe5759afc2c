/*
 * Implements ResultListener for TtsResult. get supplies a new TtsResult each call. Result, error
 * and state notifications are ignored by these empty bodies, so a subclass must override whichever
 * it needs.
 */
package com.mirevel.baiguotong.modules.translate.listener;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;

public class TtsResultListener implements ResultListener<TtsResult>{
    @Override
    public TtsResult get() {
        return new TtsResult();
    }


    @Override
    public void onResult(TtsResult data) {

    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void onState(ResultState state) {

    }
}
