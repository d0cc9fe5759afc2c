/*
 * No-op Push: init and registerCallback do nothing, and isBrandMeizu returns false for every
 * context.
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;

public class Meizu implements Push {
    public static  boolean isBrandMeizu(Context context) {
        return false;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerCallback(RegisterCallback callback) {

    }
}
