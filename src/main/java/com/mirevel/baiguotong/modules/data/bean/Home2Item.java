package com.mirevel.baiguotong.modules.data.bean;

/**
 * A tool tile: its label and icon resource.
 */
public class Home2Item {
    public String title;
    public int icon;

    public Home2Item(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
