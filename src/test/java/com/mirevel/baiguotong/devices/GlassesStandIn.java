// Stands in for the AR glasses on BLE: advertises with its pin code, answers the app's GATT protocol (pairing key, device info, framed messages, projected text, keep-alive) and keeps what it was sent.
package com.mirevel.baiguotong.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.BackendServer;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowBluetoothManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Messages from the app come in packets of [type bits | message type][sequence id (2)][index]
 * [body][crc8]; the glasses answer each with a MSG_RESP packet {"s": sequence id, "i": 200} on the
 * notifying characteristic. Projected text comes in parts of [0 first, 1 middle, 2 last][text].
 */
public final class GlassesStandIn {
    public static final String NAME = "iTour 23";
    public static final UUID SERVICE = uuid("fff3"), READ = uuid("ffe6"), WRITE = uuid("ffe7"),
            PROJECTION = uuid("fff7"), KEEP_ALIVE = uuid("ffee"),
            CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int MSG_RESP = 5, MSG_REVERSE = 8;

    public final BluetoothDevice device;
    public final String deviceId;
    public final int pin;
    /** "wifi/brightness/battery/online/version/isLeion", as the app reads it. */
    public volatile String deviceInfo = "HomeWifi/128/80/1/1.0.5/0";
    /** The pairing key the app wrote (MD5 of id, pin and salt, 20 characters), or null. */
    public volatile String pairingKey;
    /** Messages received: {"type": message type, "seq": sequence id, "body": parsed JSON}. */
    public final List<JSONObject> messages = Collections.synchronizedList(new ArrayList<>());
    /** Texts projected onto the glasses, each as the app sent it (a TranslateResult as JSON). */
    public final List<String> projections = Collections.synchronizedList(new ArrayList<>());
    public volatile int keepAlives;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, TreeMap<Integer, byte[]>> parts = new java.util.HashMap<>();
    private final Map<Integer, Integer> lastIndex = new java.util.HashMap<>();
    private ByteArrayOutputStream projecting;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic read;
    private int nextSeq;

    public GlassesStandIn(Context context, String mac, String deviceId, int pin) {
        this.context = context;
        this.deviceId = deviceId;
        this.pin = pin;
        BluetoothAdapter adapter = manager().getAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(NAME);
        shadow.setGattConnectionInterceptor(this::onConnect);
    }

    /** Shows up in the app's BLE scan: the service UUID, the name, and id plus pin as manufacturer data. */
    public void advertise() {
        byte[] name = NAME.getBytes(StandardCharsets.UTF_8);
        byte[] id = deviceId.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        ad.write(3);
        ad.write(0x03);
        ad.write(0xf3);
        ad.write(0xff);
        ad.write(name.length + 1);
        ad.write(0x09);
        ad.write(name, 0, name.length);
        ad.write(3 + id.length + 2);
        ad.write(0xFF);
        ad.write(0x01);
        ad.write(0x00);
        ad.write(id, 0, id.length);
        ad.write((pin >> 8) & 0xFF);
        ad.write(pin & 0xFF);
        ScanRecord record = ScanRecord.parseFromBytes(ad.toByteArray());
        ScanResult result = new ScanResult(device, record, -50, System.nanoTime());
        ShadowBluetoothLeScanner scanner = Shadow.extract(manager().getAdapter().getBluetoothLeScanner());
        scanner.addScanResult(result);
    }

    /** The glasses' own translation shown on the phone (MSG_REVERSE), e.g. {"msg": "...", "lan": "en-US"}. */
    public void sendReverse(JSONObject target) {
        notifyApp(packet(MSG_REVERSE, nextSeq++, target.toJSONString().getBytes(StandardCharsets.UTF_8)));
    }

    /** The glasses' keep-alive check (a MSG_RESP with code 30011); the app answers on the keep-alive characteristic. */
    public void checkKeepAlive() {
        JSONObject check = new JSONObject(true);
        check.put("s", -1);
        check.put("i", 30011);
        notifyApp(packet(MSG_RESP, nextSeq++, check.toJSONString().getBytes(StandardCharsets.UTF_8)));
    }

    /** Records the projected texts as one session of the user at the back end (what the glasses upload). */
    public void reportSession(BackendServer server, String uid, String serviceContextId, int type) {
        synchronized (projections) {
            for (String p : projections) {
                JSONObject r = JSON.parseObject(p);
                server.devices.recordArLine(uid, serviceContextId, type, r.getString("s"), r.getString("t"));
            }
        }
    }

    private BluetoothManager manager() {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        read = new BluetoothGattCharacteristic(READ, BluetoothGattCharacteristic.PROPERTY_READ
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        read.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        read.setValue(deviceInfo.getBytes(StandardCharsets.ISO_8859_1));
        service.addCharacteristic(read);
        for (UUID u : new UUID[]{WRITE, PROJECTION, KEEP_ALIVE}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(u, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(read);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        // connected only after connectGatt has returned, as on a phone
        main.post(() -> {
            ShadowBluetoothManager m = Shadow.extract(manager());
            m.addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
            shadow.notifyConnection(device.getAddress());
        });
    }

    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            app.onCharacteristicRead(g, ch, value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            app.onCharacteristicRead(g, ch, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            received(ch.getUuid(), ch.getValue());
            app.onCharacteristicWrite(g, ch, status);
        }
    }

    private synchronized void received(UUID on, byte[] value) {
        if (value == null) return;
        if (KEEP_ALIVE.equals(on)) {
            keepAlives++;
        } else if (PROJECTION.equals(on)) {
            projected(value);
        } else if (WRITE.equals(on)) {
            if (pairingKey == null && value.length == 20) {
                pairingKey = new String(value, StandardCharsets.US_ASCII);
            } else {
                packetFromApp(value);
            }
        }
    }

    private void projected(byte[] value) {
        int flag = value[0];
        if (flag == 0 || projecting == null) projecting = new ByteArrayOutputStream();
        projecting.write(value, 1, value.length - 1);
        // a first part shorter than a full part (19 bytes) is the whole text
        if (flag == 2 || (flag == 0 && value.length - 1 < 19)) {
            projections.add(projecting.toString(StandardCharsets.UTF_8));
            projecting = null;
        }
    }

    private void packetFromApp(byte[] value) {
        if (value.length < 5 || crc8(value, value.length - 1) != value[value.length - 1]) return;
        int kind = (value[0] & 0xC0) >> 6;
        int type = value[0] & 0x3F;
        int seq = ((value[1] & 0xFF) << 8) | (value[2] & 0xFF);
        int index = value[3] & 0xFF;
        TreeMap<Integer, byte[]> got = parts.computeIfAbsent(seq, k -> new TreeMap<>());
        got.put(index, java.util.Arrays.copyOfRange(value, 4, value.length - 1));
        if (kind >= 2) lastIndex.put(seq, index);
        Integer last = lastIndex.get(seq);
        if (last == null || got.size() != last + 1) return;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] b : got.values()) body.write(b, 0, b.length);
        parts.remove(seq);
        lastIndex.remove(seq);
        JSONObject message = new JSONObject(true);
        message.put("type", type);
        message.put("seq", seq);
        message.put("body", JSON.parse(body.toString(StandardCharsets.UTF_8)));
        messages.add(message);
        JSONObject resp = new JSONObject(true);
        resp.put("s", seq);
        resp.put("i", 200);
        notifyApp(packet(MSG_RESP, nextSeq++, resp.toJSONString().getBytes(StandardCharsets.UTF_8)));
    }

    /** One packet (the answers are short): the single-packet bits, the sequence id, index 0, the body, the crc. */
    private static byte[] packet(int type, int seq, byte[] body) {
        byte[] p = new byte[body.length + 5];
        p[0] = (byte) (type | 0xC0);
        p[1] = (byte) (seq >> 8);
        p[2] = (byte) seq;
        p[3] = 0;
        System.arraycopy(body, 0, p, 4, body.length);
        p[p.length - 1] = crc8(p, p.length - 1);
        return p;
    }

    private void notifyApp(byte[] value) {
        main.post(() -> {
            read.setValue(value);
            app.onCharacteristicChanged(gatt, read);
            read.setValue(deviceInfo.getBytes(StandardCharsets.ISO_8859_1));
        });
    }

    /** CRC-8 (polynomial 0x07, start 0), inverted at the end, as the app computes it. */
    static byte crc8(byte[] data, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc = (crc ^ data[i]) & 0xFF;
            for (int b = 0; b < 8; b++) crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
        }
        return (byte) ~crc;
    }

    private static UUID uuid(String short16) {
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805f9b34fb");
    }
}
