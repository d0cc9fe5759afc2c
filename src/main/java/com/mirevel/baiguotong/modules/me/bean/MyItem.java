/*
 * Holds one list entry's kind, icon and title; isShow starts false because the constructor leaves
 * it unset.
 */
package com.mirevel.baiguotong.modules.me.bean;

public class MyItem {
    public MyItemEnum type;
    public int icon;
    public int title;
    public boolean isShow;

    public MyItem(MyItemEnum type, int icon, int title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }
}
