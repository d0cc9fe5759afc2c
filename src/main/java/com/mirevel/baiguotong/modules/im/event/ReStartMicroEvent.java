/*
 * Carries one public tag string, which stays null unless a caller assigns it directly.
 */
package com.mirevel.baiguotong.modules.im.event;

public class ReStartMicroEvent {
    public String tag;
}
