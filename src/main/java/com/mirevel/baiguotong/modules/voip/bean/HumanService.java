/*
 * Holds a service entry's type, name and content as strings.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class HumanService {
    public String type;
    public String name;
    public String content;

}
