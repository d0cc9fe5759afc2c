// Stand-in for the BES SDK's SendMessageCommunitor: the activity that takes the SSID Fragment1 picked.
package com.talvazo.bessdk.utils;

public interface SendMessageCommunitor {
    void sendMessage(String message);
}
