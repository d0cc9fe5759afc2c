// Stand-in for the BES SDK's DeviceConnector: a transport to a device, with status and data listeners.
package com.talvazo.sdk.connect;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import java.util.List;

public interface DeviceConnector {
    interface ConnectionListener {
        /** status: 666 connected, 444 failed or lost. */
        void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol);

        void onDataReceived(BaseMessage message);
    }

    List<DeviceProtocol> getSupportedProtocols();

    boolean isProtocolSupported(DeviceProtocol protocol);

    void connect(HmDevice device);

    void connect(HmDevice device, ConnectionListener listener);

    void disconnect(HmDevice device);

    void registerConnectionListener(ConnectionListener listener);

    void unregisterConnectionListener(ConnectionListener listener);
}
