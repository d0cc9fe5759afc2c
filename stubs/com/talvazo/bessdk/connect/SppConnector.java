// Stand-in for the BES SDK's SppConnector: one RFCOMM (Serial Port Profile) link to a device's classic
// address; status 666 when it opens, 444 when it fails or drops; incoming bytes reach the listeners.
package com.talvazo.bessdk.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.sdk.connect.DeviceConnector;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SppConnector implements DeviceConnector {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static SppConnector sConnector;

    private final Context context;
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private volatile BluetoothSocket socket;
    private HmDevice device;

    private SppConnector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SppConnector getsConnector(Context context) {
        if (sConnector == null) sConnector = new SppConnector(context);
        return sConnector;
    }

    @Override
    public List<DeviceProtocol> getSupportedProtocols() {
        return new ArrayList<>(Collections.singletonList(DeviceProtocol.PROTOCOL_SPP));
    }

    @Override
    public boolean isProtocolSupported(DeviceProtocol protocol) {
        return protocol == DeviceProtocol.PROTOCOL_SPP;
    }

    @Override
    public void connect(HmDevice device) {
        connect(device, null);
    }

    @Override
    public void connect(HmDevice device, ConnectionListener listener) {
        this.device = device;
        if (listener != null) registerConnectionListener(listener);
        new Thread(() -> {
            try {
                BluetoothAdapter adapter = BtHeleper.getBluetoothAdapter(context);
                if (adapter == null || device == null || device.getDeviceMAC() == null) throw new IOException("no adapter or address");
                BluetoothSocket s = adapter.getRemoteDevice(device.getDeviceMAC()).createRfcommSocketToServiceRecord(SPP_UUID);
                s.connect();
                socket = s;
                notifyStatus(666);
                read(s);
            } catch (Exception e) {
                socket = null;
                notifyStatus(444);
            }
        }, "spp-connect").start();
    }

    private void read(BluetoothSocket s) {
        byte[] buf = new byte[1024];
        try {
            InputStream in = s.getInputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                BaseMessage m = new BaseMessage();
                m.setPush(true);
                byte[] data = new byte[n];
                System.arraycopy(buf, 0, data, 0, n);
                m.setMsgContent(data);
                for (ConnectionListener l : listeners) l.onDataReceived(m);
            }
        } catch (IOException ignored) {
            // the link dropped
        }
        if (socket == s) {
            socket = null;
            notifyStatus(444);
        }
    }

    private void notifyStatus(int status) {
        for (ConnectionListener l : listeners) l.onStatusChanged(device, status, DeviceProtocol.PROTOCOL_SPP);
    }

    public boolean isConnected() {
        return socket != null;
    }

    public boolean write(byte[] data) {
        BluetoothSocket s = socket;
        if (s == null) return false;
        try {
            s.getOutputStream().write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void disconnect(HmDevice device) {
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
            notifyStatus(444);
        }
    }

    @Override
    public void registerConnectionListener(ConnectionListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void unregisterConnectionListener(ConnectionListener listener) {
        listeners.remove(listener);
    }
}
