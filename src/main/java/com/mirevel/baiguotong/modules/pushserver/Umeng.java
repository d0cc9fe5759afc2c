/*
 * Push implementation whose init does nothing and whose registerCallback only stores the callback,
 * under the umeng tag.
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;

public class Umeng implements Push {
    private final String TAG = PushFactory.UMENG;

    private RegisterCallback registerCallback;

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerCallback(RegisterCallback callback) {
        this.registerCallback = callback;

    }
}
