// Stand-in for the BES SDK's BesServiceListener: connection, state, error and success reports of a service.
package com.talvazo.bessdk.service.base;

public interface BesServiceListener {
    void onTotaConnectState(boolean state);

    void onErrorMessage(int msg);

    void onStateChangedMessage(int msg, String msgStr);

    void onSuccessMessage(int msg);
}
