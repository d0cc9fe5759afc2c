// Stand-in for the BES SDK's BesBaseConnectListener: the result of each write (667 written, 445 failed).
package com.talvazo.bessdk.service.base;

public interface BesBaseConnectListener {
    void notifyWrite(int state);
}
