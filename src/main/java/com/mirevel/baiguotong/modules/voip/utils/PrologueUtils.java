/*
 * Singleton that keeps one CallMessage reference until clearPrologue drops it.
 */
package com.mirevel.baiguotong.modules.voip.utils;

import com.mirevel.baiguotong.modules.voip.bean.CallMessage;

public class PrologueUtils {

    private static volatile PrologueUtils mInstance;
    private CallMessage msg;

    public static PrologueUtils getInstance(){
        if (mInstance == null) {
            synchronized (PrologueUtils.class){
                if (mInstance == null) {
                    mInstance = new PrologueUtils();
                }
            }
        }
        return mInstance;
    }

    private PrologueUtils() {

    }

    public void savePrologue(CallMessage msg) {
        this.msg = msg;
        // The passed object itself is changed to type 1, so the caller's reference sees the new
        // type; a null msg throws NullPointerException here after the field is already set.
        msg.setType(1);
    }

    public void clearPrologue() {
        if (msg != null) {
            msg = null;
        }
    }

    public CallMessage getMsg() {
        return msg;
    }
}
