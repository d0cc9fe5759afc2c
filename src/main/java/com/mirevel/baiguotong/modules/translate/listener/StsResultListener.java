/*
 * Implements ResultListener for StsResult. get creates a new StsResult per call. onResult, onError
 * and onState do nothing with their arguments, leaving any handling to overriding classes.
 */
package com.mirevel.baiguotong.modules.translate.listener;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;

public class StsResultListener implements ResultListener<StsResult>{
    @Override
    public StsResult get() {
        return new StsResult();
    }


    @Override
    public void onResult(StsResult data) {

    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void onState(ResultState state) {

    }
}
