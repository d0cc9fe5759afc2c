/*
 * Implements ResultListener for TextResult. get builds a new empty TextResult on every call.
 * onResult, onError and onState discard their input unless an overriding class supplies behaviour.
 */
package com.mirevel.baiguotong.modules.translate.listener;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;

public class TextResultListener implements ResultListener<TextResult>{
    @Override
    public TextResult get() {
        return new TextResult();
    }


    @Override
    public void onResult(TextResult data) {

    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void onState(ResultState state) {

    }
}
