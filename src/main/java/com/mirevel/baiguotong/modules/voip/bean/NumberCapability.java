/*
 * Holds one capability's name, value and explanation, plus a selected flag.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class NumberCapability {
    public String capability;
    public String value;
    public String explain;
    public boolean selected;
}
