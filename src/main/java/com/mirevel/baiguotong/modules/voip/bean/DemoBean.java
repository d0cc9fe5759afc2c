/*
 * Holds a single name string, null until setName is called.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class DemoBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
