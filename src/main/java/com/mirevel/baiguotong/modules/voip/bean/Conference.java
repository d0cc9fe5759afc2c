/*
 * Holds a conference's name in a single public field.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class Conference {
    public String conferenceName;
}
