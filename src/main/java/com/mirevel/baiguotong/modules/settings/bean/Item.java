/*
 * Pairs a lan value with the title text shown in one row.
 */
package com.mirevel.baiguotong.modules.settings.bean;

public class Item {
    public String lan;
    public String title;

    public Item(String lan, String title) {
        this.lan = lan;
        this.title = title;
    }
}
