// Stand-in for the BES SDK's SendMessageCommunitor: the activity that takes the SSID WifiListFragment picked.
package com.talvazo.bessdk.utils;

public interface SendMessageCommunitor {
    void sendMessage(String message);
}
