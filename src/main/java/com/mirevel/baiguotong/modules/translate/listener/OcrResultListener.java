/*
 * Implements ResultListener for OcrResult. get builds a fresh empty OcrResult on each call.
 * onResult, onError and onState ignore what they receive, so any reaction must come from an
 * override.
 */
package com.mirevel.baiguotong.modules.translate.listener;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.OcrResult;

public class OcrResultListener implements ResultListener<OcrResult>{
    @Override
    public OcrResult get() {
        return new OcrResult();
    }


    @Override
    public void onResult(OcrResult data) {

    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void onState(ResultState state) {

    }
}
