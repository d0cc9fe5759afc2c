/*
 * Callback that receives a tapped link's text and returns a boolean.
 */
package com.mirevel.baiguotong.modules.im.widget.link;

public interface LinkClickListener {

    boolean onLinkClick(String link);
}
