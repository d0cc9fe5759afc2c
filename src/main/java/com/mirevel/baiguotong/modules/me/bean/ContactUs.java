/*
 * Holds one contact entry: its kind as a ContactUsEnum, an icon and a title as ints, and the text
 * content.
 */
package com.mirevel.baiguotong.modules.me.bean;

public class ContactUs {
    public ContactUsEnum type;
    public int icon;
    public int title;
    public String content;

    public ContactUs(ContactUsEnum type, int icon, int title, String content) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.content = content;
    }
}
