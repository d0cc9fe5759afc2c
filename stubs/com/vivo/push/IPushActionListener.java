// Stand-in for vivo push's action listener: the state code of a push action (0 success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
