/*
 * Implements ResultListener for SttResult. get returns a freshly constructed SttResult each time.
 * The three delivery callbacks are empty, so data, errors and states are dropped unless a subclass
 * overrides them.
 */
package com.mirevel.baiguotong.modules.translate.listener;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;

public class SttResultListener implements ResultListener<SttResult>{
    @Override
    public SttResult get() {
        return new SttResult();
    }


    @Override
    public void onResult(SttResult data) {

    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void onState(ResultState state) {

    }
}
