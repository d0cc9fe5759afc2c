/*
 * Lists four call outcomes and turns a stored outcome string into display text.
 */
package com.mirevel.baiguotong.modules.voip.bean;

import android.content.Context;
import android.text.TextUtils;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.utils.Utils;

public enum CallState {
    NotConnected,
    Answered,
    Rejected,
    NotAnswered;

    /**
     * state must match a constant name exactly. An empty or null state shows the R.string.未应答
     * text, and any other unmatched value returns null. For Answered, a non-empty time is parsed
     * as a long and put after the duration label and a space: "90" gives the label, a space, then
     * Utils.formatTime(90). A time that is not numeric throws NumberFormatException.
     */
    public static String show(String state,Context context,String sendType,String time){

        if(TextUtils.isEmpty(state)){
            return context.getResources().getString(R.string.未应答);
        }
        String content = null;
        switch (state){
            case "NotConnected":
                content = context.getResources().getString(R.string.未接通);
                break;
            case "Answered":
                if(TextUtils.isEmpty(time)){
                    content = context.getResources().getString(R.string.已接通);
                }else {

                    content =  context.getResources().getString(R.string.通话时长) +" "+ Utils.formatTime(Long.parseLong(time));
                }

                break;
            case "Rejected":
                content = context.getResources().getString(R.string.decline);
                break;
            case "NotAnswered":
                content = context.getResources().getString(R.string.未应答);
                break;
        }
        return content;
    }
}
