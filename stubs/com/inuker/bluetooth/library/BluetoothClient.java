// Stand-in for BluetoothKit's BluetoothClient (inuker): BLE requests over the platform's BluetoothGatt, one
// request at a time per device; results (0 ok, -1 failed) and link changes come on the main thread.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothClient {
    private static final int OK = 0, FAIL = -1;
    private static final int STATUS_CONNECTED = 0x10, STATUS_DISCONNECTED = 0x20;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    // shared by every client, as the library keeps one link per device for the whole process
    private static final Map<String, Connection> connections = new HashMap<>();
    private static final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        synchronized (statusListeners) {
            statusListeners.computeIfAbsent(mac, k -> new CopyOnWriteArrayList<>()).add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        synchronized (statusListeners) {
            List<BleConnectStatusListener> l = statusListeners.get(mac);
            if (l != null) l.remove(listener);
        }
    }

    private void status(String mac, int status) {
        List<BleConnectStatusListener> l;
        synchronized (statusListeners) {
            l = statusListeners.get(mac);
        }
        if (l != null) for (BleConnectStatusListener s : l) main.post(() -> s.onConnectStatusChanged(mac, status));
    }

    /**
     * Connecting here has no timeout or retry options; BluetoothKit's connect fails a link or
     * service discovery that takes too long.
     */
    public void connect(String mac, BleConnectResponse response) {
        Connection c;
        synchronized (connections) {
            c = connections.get(mac);
            if (c == null) {
                c = new Connection(mac);
                connections.put(mac, c);
            }
        }
        c.connect(response);
    }

    public void disconnect(String mac) {
        Connection c;
        synchronized (connections) {
            c = connections.remove(mac);
        }
        if (c != null) c.close();
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        enqueueWrite(mac, service, character, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, response);
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        enqueueWrite(mac, service, character, value, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, response);
    }

    private void enqueueWrite(String mac, UUID service, UUID character, byte[] value, int type, BleWriteResponse response) {
        op(mac, new Op(service, character) {
            @Override
            boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
                ch.setWriteType(type);
                ch.setValue(value);
                return gatt.writeCharacteristic(ch);
            }

            @Override
            void done(int code, byte[] data) {
                if (response != null) response.onResponse(code);
            }
        });
    }

    public void read(String mac, UUID service, UUID character, BleReadResponse response) {
        op(mac, new Op(service, character) {
            @Override
            boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
                return gatt.readCharacteristic(ch);
            }

            @Override
            void done(int code, byte[] data) {
                if (response != null) response.onResponse(code, data);
            }
        });
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        op(mac, new Op(service, character) {
            @Override
            boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
                BluetoothGattDescriptor d = ch.getDescriptor(CLIENT_CONFIG);
                if (!gatt.setCharacteristicNotification(ch, true) || d == null) return false;
                connection(mac).notifies.put(character, response);
                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(d);
            }

            @Override
            void done(int code, byte[] data) {
                response.onResponse(code);
            }
        });
    }

    /** Drops the requests still waiting for this device. */
    public void clearRequest(String mac, int type) {
        // The type is ignored, so every waiting request of the device fails; BluetoothKit clears
        // only the requests of the given type.
        Connection c = connection(mac);
        if (c != null) c.clear();
    }

    /** Forgets the services read from this device, so the next connection discovers them again. */
    public void refreshCache(String mac) {
        Connection c = connection(mac);
        if (c != null && c.gatt != null) {
            try {
                c.gatt.getClass().getMethod("refresh").invoke(c.gatt);
            } catch (ReflectiveOperationException ignored) {
                // no cache to drop
            }
        }
    }

    private Connection connection(String mac) {
        synchronized (connections) {
            return connections.get(mac);
        }
    }

    private void op(String mac, Op op) {
        Connection c = connection(mac);
        if (c == null || c.gatt == null) {
            main.post(() -> op.done(FAIL, null));
            return;
        }
        c.enqueue(op);
    }

    private abstract static class Op {
        final UUID service, character;

        Op(UUID service, UUID character) {
            this.service = service;
            this.character = character;
        }

        abstract boolean start(BluetoothGatt gatt, BluetoothGattCharacteristic ch);

        abstract void done(int code, byte[] data);
    }

    private final class Connection extends BluetoothGattCallback {
        final String mac;
        final Map<UUID, BleNotifyResponse> notifies = new HashMap<>();
        private final ArrayDeque<Op> queue = new ArrayDeque<>();
        private Op current;
        private BleConnectResponse connectResponse;
        BluetoothGatt gatt;

        Connection(String mac) {
            this.mac = mac;
        }

        synchronized void connect(BleConnectResponse response) {
            connectResponse = response;
            if (gatt != null) {
                if (!gatt.getServices().isEmpty()) {
                    answerConnect(OK);
                    return;
                }
                gatt.discoverServices();
                return;
            }
            BluetoothManager m = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = m != null ? m.getAdapter() : null;
            if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
                answerConnect(FAIL);
                return;
            }
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) answerConnect(FAIL);
        }

        private void answerConnect(int code) {
            BleConnectResponse r = connectResponse;
            connectResponse = null;
            BleGattProfile profile = new BleGattProfile(gatt == null ? new ArrayList<>() : new ArrayList<>(gatt.getServices()));
            if (r != null) main.post(() -> r.onResponse(code, profile));
        }

        @Override
        public synchronized void onConnectionStateChange(BluetoothGatt g, int st, int newState) {
            if (st == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                status(mac, STATUS_CONNECTED);
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                answerConnect(FAIL);
                failAll();
                status(mac, STATUS_DISCONNECTED);
            }
        }

        @Override
        public synchronized void onServicesDiscovered(BluetoothGatt g, int st) {
            answerConnect(st == BluetoothGatt.GATT_SUCCESS ? OK : FAIL);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int st) {
            finish(st == BluetoothGatt.GATT_SUCCESS ? OK : FAIL, null);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int st) {
            finish(st == BluetoothGatt.GATT_SUCCESS ? OK : FAIL, ch.getValue());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int st) {
            finish(st == BluetoothGatt.GATT_SUCCESS ? OK : FAIL, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            BleNotifyResponse r;
            synchronized (this) {
                r = notifies.get(ch.getUuid());
            }
            byte[] value = ch.getValue();
            UUID service = ch.getService() != null ? ch.getService().getUuid() : null;
            if (r != null) main.post(() -> r.onNotify(service, ch.getUuid(), value));
        }

        synchronized void enqueue(Op op) {
            queue.add(op);
            next();
        }

        /**
         * Requests have no timeout here: until the GATT callback for current arrives, later
         * requests stay queued, where BluetoothKit fails a request once its timeout passes.
         */
        private void next() {
            while (current == null && !queue.isEmpty()) {
                Op op = queue.poll();
                BluetoothGattService s = gatt.getService(op.service);
                BluetoothGattCharacteristic ch = s == null ? null : s.getCharacteristic(op.character);
                // current is set first: the callback may come before start returns
                current = op;
                if (ch == null || !op.start(gatt, ch)) {
                    if (current == op) current = null;
                    main.post(() -> op.done(FAIL, null));
                }
            }
        }

        private synchronized void finish(int code, byte[] data) {
            Op op = current;
            current = null;
            if (op != null) main.post(() -> op.done(code, data));
            next();
        }

        private void failAll() {
            Op op = current;
            current = null;
            if (op != null) main.post(() -> op.done(FAIL, null));
            clear();
        }

        synchronized void clear() {
            for (Op op : queue) main.post(() -> op.done(FAIL, null));
            queue.clear();
        }

        synchronized void close() {
            clear();
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            status(mac, STATUS_DISCONNECTED);
        }
    }
}
