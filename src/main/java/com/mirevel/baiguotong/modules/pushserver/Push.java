/*
 * Contract for push providers: init starts registration and registerCallback receives the outcome.
 */
package com.mirevel.baiguotong.modules.pushserver;

import android.content.Context;

public interface Push {
    void init(Context context);
    void registerCallback(RegisterCallback callback);

}
