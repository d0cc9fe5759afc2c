/*
 * Base type for the database helper singletons: add records a helper in a shared static list, and
 * each subclass clears its own state in onDetach.
 */
package com.mirevel.baiguotong.modules.im.db;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHelper {
    public abstract void onDetach();
    public static List<BaseHelper> helpers = new ArrayList<>();

    protected static void add(BaseHelper helper){
        helpers.add(helper);
    }
}
