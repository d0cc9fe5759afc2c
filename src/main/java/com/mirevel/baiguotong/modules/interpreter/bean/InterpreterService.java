/*
 * Represents one selectable service type with a localized display name, a single-letter id and a
 * selected flag. getInterpreterServiceList builds the fixed catalogue of eight services with ids A
 * to H, each starting unselected.
 */
package com.mirevel.baiguotong.modules.interpreter.bean;

import android.content.Context;

import com.mirevel.baiguotong.R;

import java.util.ArrayList;
import java.util.List;

public class InterpreterService {


    public String name;
    public String id;
    /**
     * Defaults to false. ServiceAdapter reads it to set the row's selected view state.
     */
    public boolean selected;

    public InterpreterService(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Each call builds a new list, so selection flags changed in one list do not show up in
     * another. The order A to H is the display order, and the letters are the codes that
     * InterpreterAdapter looks for in serviceType.
     */
    public static List<InterpreterService> getInterpreterServiceList(Context context) {
        List<InterpreterService> list = new ArrayList<>();
        list.add(new InterpreterService(context.getString(R.string.电话口译), "A"));
        list.add(new InterpreterService(context.getString(R.string.远程视频口译), "B"));
        list.add(new InterpreterService(context.getString(R.string.远程音频口译), "C"));
        list.add(new InterpreterService(context.getString(R.string.会议翻译), "D"));
        list.add(new InterpreterService(context.getString(R.string.文件翻译), "E"));
        list.add(new InterpreterService(context.getString(R.string.本地化), "F"));
        list.add(new InterpreterService(context.getString(R.string.视频翻译), "G"));
        list.add(new InterpreterService(context.getString(R.string.陪同口译), "H"));
        return list;
    }
}
