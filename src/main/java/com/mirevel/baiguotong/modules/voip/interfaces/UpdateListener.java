/*
 * One callback that reports a changed position as an int.
 */
package com.mirevel.baiguotong.modules.voip.interfaces;

public interface UpdateListener {

    void updatePosition(int position);
}
