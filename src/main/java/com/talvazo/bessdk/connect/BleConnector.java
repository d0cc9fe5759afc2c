/*
 * Keeps one process-wide GATT connection to a device and drives it through a chain of callbacks.
 * connect picks the address and transport, the connection callback starts service discovery, and
 * discovery selects the write characteristic and asks for a 512-byte MTU. The MTU step (or
 * discovery directly) then enables notifications by writing the descriptor, and only that write,
 * or the BES_SERVICE_UUID short cut, reports 666. Service, characteristic and descriptor UUIDs
 * come from SPHelper preferences and default to the OTA ones. Incoming notifications go to the
 * direct listener and to every registered listener.
 */
package com.talvazo.bessdk.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.scan.BtHeleper;
import com.talvazo.bessdk.service.base.BesBaseConnectListener;
import com.talvazo.bessdk.utils.SPHelper;
import com.talvazo.sdk.connect.DeviceConnector;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.quaritra.allbase.common.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BleConnector implements DeviceConnector {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * 最后一次连的设备。
     */
    private HmDevice mHmDevice;

    /**
     * The listener given to connect; later connect calls without one keep it, and it hears status
     * and data before the registered listeners.
     */
    ConnectionListener mConnectionListener;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic mCharacteristicTx;
    private BluetoothDevice mDevice;
    /**
     * UUID of the descriptor last written to enable notifications; onDescriptorWrite reports only
     * for a descriptor with this UUID.
     */
    private UUID mDescriptor;
    /**
     * volatile, so the double-checked creation in getsConnector publishes a fully built instance
     * to other threads.
     */
    private static volatile BleConnector sConnector;
    private int mMtu;

    /**
     * Created together with the singleton and guarded by mListenerLock whenever it is iterated or
     * changed.
     */
    private static List<ConnectionListener> mConnectListeners;
    private Object mStateLock = new Object();
    private Object mListenerLock = new Object();
    /**
     * Receives write results from onCharacteristicWrite; it is replaced only when getsConnector
     * gets a non-null listener.
     */
    static BesBaseConnectListener mBesBaseConnectListener;
    /**
     * Every getsConnector call overwrites this, so the latest caller's context is used for adapter
     * lookups, preferences and logging.
     */
    private static Context mContext;

    /**
     * @param besBaseConnectListener 用于回调写入结果
     */
    public static BleConnector getsConnector(Context context, BesBaseConnectListener besBaseConnectListener) {
        // The context is stored before the instance check, so calls that find the singleton
        // already built still replace it.
        mContext = context;
        if(besBaseConnectListener!=null){
            mBesBaseConnectListener =besBaseConnectListener;
        }
        // Only the first call creates the instance and the listener list; later calls return the
        // same object.
        if (sConnector == null) {
            synchronized (BleConnector.class) {
                if (sConnector == null) {
                    sConnector = new BleConnector();
                    mConnectListeners = new ArrayList<>();
                }
            }
        }
        return sConnector;
    }

    @Override
    public List<DeviceProtocol> getSupportedProtocols() {
        List<DeviceProtocol> protocols = new ArrayList<>();
        protocols.add(DeviceProtocol.PROTOCOL_BLE);
        return protocols;
    }

    @Override
    public boolean isProtocolSupported(DeviceProtocol protocol) {
        if (protocol == DeviceProtocol.PROTOCOL_BLE) {
            return true;
        }
        return false;
    }

    @Override
    public void connect(HmDevice hmDevice) {
        // connect returns silently until getsConnector has stored a context, because mContext is
        // static and set only there.
        if(hmDevice ==null || mContext ==null){
            return;
        }
        this.mHmDevice = hmDevice;
        connectWithListener(null);
    }

    @Override
    public void connect(HmDevice hmDevice, ConnectionListener l) {
        if(hmDevice ==null || l==null || mContext ==null){
            return;
        }
        this.mHmDevice = hmDevice;
        connectWithListener(l);
    }

    private void connectWithListener(ConnectionListener l) {
        String address;
        if (l != null) {
            mConnectionListener = l;
        }
        // GATT over BR/EDR uses the classic MAC, and plain BLE uses the device's separate BLE
        // address.
        if (mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_GATT_BR_EDR) {
            address = mHmDevice.getDeviceMAC();
        } else {
            address = mHmDevice.getBleAddress();
        }
        LOG(TAG,"connect: -----"+address);
        mDevice = BtHeleper.getBluetoothAdapter(mContext).getRemoteDevice(address);
        startConnect();

    }

    private void startConnect() {
        // Any previous client is disconnected and closed first, so only one GATT connection stays
        // open.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        if (mHmDevice.getPreferredProtocol() == DeviceProtocol.PROTOCOL_GATT_BR_EDR) {
            // autoConnect false asks for a direct connection, and the BR/EDR transport runs GATT
            // over the classic link.
            mBluetoothGatt = mDevice.connectGatt(mContext, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_BREDR);
        } else {
            /**
             * 判断手机是否支持LE_2M_PHY
             */
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BtHeleper.getBluetoothAdapter(mContext).isLe2MPhySupported()){
                Log.i(TAG, "startConnect: -------PHY_LE_2M_MASK");
                LOG(TAG,"startConnect: -------PHY_LE_2M_MASK");
                // This overload asks for 2M as the initial PHY and passes a null handler for the
                // callbacks.
                mBluetoothGatt = mDevice.connectGatt(mContext, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE,BluetoothDevice.PHY_LE_2M_MASK,null);
                /**
                 * 8.0及以上直接设置2M PHY
                 */
                mBluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK,BluetoothDevice.PHY_LE_2M_MASK,0);
            }else{
                Log.i(TAG, "startConnect: -------PHY_LE_1M_MASK");
                LOG(TAG,"startConnect: -------PHY_LE_1M_MASK");
                // Older platforms, or adapters without 2M PHY, connect with the default transport
                // and PHY.
                mBluetoothGatt = mDevice.connectGatt(mContext, false, mBluetoothGattCallback);
            }

        }
    }
    /**
     * Returns whether discovery was started; the outcome arrives later in onServicesDiscovered.
     */
    private boolean discoverServices() {
        if (mBluetoothGatt != null) {
            final boolean started = mBluetoothGatt.discoverServices();
            return  started;
        }
        return false;
    }
    private BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // The callback's gatt replaces the field so later steps act on the client this event
            // belongs to, and 2M PHY is requested again on every state change.
            mBluetoothGatt = gatt;
            /**
             * 判断手机是否支持LE_2M_PHY
             */
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BtHeleper.getBluetoothAdapter(mContext).isLe2MPhySupported()){
                /**
                 * 8.0及以上直接设置2M PHY
                 */
                mBluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK,BluetoothDevice.PHY_LE_2M_MASK,0);
            }

            LOG(TAG, "onConnectionStateChange: -----");
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                //连接后先发现服务，发现服务之后才统一返回成功
                notifyConnectionStateChanged(true);
            } else {
                // Any other outcome, including a normal disconnect or a non-success status, goes
                // through close, which reports 444 to all listeners.
                close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            LOG(TAG, "onServicesDiscovered status: -----" + status);
            mBluetoothGatt = gatt;
            /**
             * 判断手机是否支持LE_2M_PHY
             */
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BtHeleper.getBluetoothAdapter(mContext).isLe2MPhySupported()){
                /**
                 * 8.0及以上直接设置2M PHY
                 */
                mBluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK,BluetoothDevice.PHY_LE_2M_MASK,0);
            }
            // refresh runs before close because close sets mBluetoothGatt to null, and refresh
            // needs the client to clear its cache.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // notifyServicesDiscovered still runs on failure, so it may look up the
                // characteristic and request an MTU before the link is closed.
                notifyServicesDiscovered(444);
                refresh();
                close();
            } else {
                notifyServicesDiscovered(666);
            }


        }
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Each write queued by write or writeWithoutResponse ends here and reports 667 or 445
            // to the listener last given to getsConnector.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                /**
                 * 给业务层回调OTA文件传输逻辑
                 */
                mBesBaseConnectListener.notifyWrite(667);
            } else {
                /**
                 * 给业务层回调OTA文件传输异常逻辑
                 */
                mBesBaseConnectListener.notifyWrite(445);
            }
        }
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            LOG(TAG, "onCharacteristicChanged: -----");
            if(characteristic ==null){
                Log.i(TAG, "onCharacteristicChanged: -----characteristic == null");
                return;
            }
            // The raw bytes of each notification become one pushed BaseMessage.
            byte[] value = characteristic.getValue();
            notifyReceive(value);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            LOG(TAG, "onDescriptorWrite: -----");
            // Descriptor writes for other UUIDs are ignored. The matching write is the last setup
            // step, so it reports 666 on success or 444 on failure, first to the direct listener
            // and then to every registered one, without closing the link.
            if (descriptor.getUuid().equals(mDescriptor)) {
                if (mConnectionListener != null) {
                    mConnectionListener.onStatusChanged(mHmDevice, status == BluetoothGatt.GATT_SUCCESS ? 666 : 444, DeviceProtocol.PROTOCOL_BLE);
                }

                synchronized (mListenerLock) {
                    Iterator iterator = BleConnector.mConnectListeners.iterator();

                    while (iterator.hasNext()) {
                        DeviceConnector.ConnectionListener connectionListener = (DeviceConnector.ConnectionListener) iterator.next();
                        connectionListener.onStatusChanged(mHmDevice, status == BluetoothGatt.GATT_SUCCESS ? 666 : 444, DeviceProtocol.PROTOCOL_BLE);
                    }
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            LOG(TAG, "onMtuChanged: -----" + mtu + "");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The stored value is the negotiated MTU, which can be lower than the 512
                // requested. Notifications are enabled whatever the status.
                mMtu = mtu;
            }
            enableCharacteristicNotification();
        }
    };

    /**
     * state is only logged. Both paths look up the write characteristic with the UUIDs stored in
     * preferences, and if that lookup fails nothing further happens and no status is reported.
     */
    private void notifyServicesDiscovered(int state) {
        LOG(TAG, "onServicesDiscovered: -----" + state);
        if (setWriteCharacteristic(
                UUID.fromString((String) SPHelper.getPreference(mContext,"CONNECT_SERVICE",BesSdkConstants.BES_OTA_SERVICE_OTA_UUID.toString())),
                UUID.fromString((String)SPHelper.getPreference(mContext, "BES_CONNECT_CHARACTERISTIC",BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID.toString()))
        )) {
            // For BLE, an accepted request leaves notification setup to onMtuChanged. For GATT
            // over BR/EDR, setup happens at once, and onMtuChanged runs it again when its callback
            // arrives. A rejected request sets notifications up immediately.
            boolean mtu = requestMtu(512);
            if (mtu) {
                   if(mHmDevice.getPreferredProtocol()  == DeviceProtocol.PROTOCOL_GATT_BR_EDR){
                       enableCharacteristicNotification();
                   }
            }else{
                enableCharacteristicNotification();
            }
        }

    }

    private void enableCharacteristicNotification() {
        // This lookup defaults to the OTA service, as the other lookups do. When BES_SERVICE_UUID
        // is selected, success goes straight to the direct listener only, with no descriptor
        // write.
        String selectServiceUUID =(String) SPHelper.getPreference(mContext,"CONNECT_SERVICE",BesSdkConstants.BES_OTA_SERVICE_OTA_UUID.toString()) ;
        UUID  serviceUUID = UUID.fromString(selectServiceUUID);
        if(serviceUUID.equals(BesSdkConstants.BES_SERVICE_UUID)){
            if (mConnectionListener != null) {
                mConnectionListener.onStatusChanged(mHmDevice,666, DeviceProtocol.PROTOCOL_BLE);
            }
            return;
        }
        // The descriptor UUID also comes from preferences, with the OTA descriptor as its default.
        boolean success = enableCharacteristicNotification(
                UUID.fromString((String) SPHelper.getPreference(mContext,"CONNECT_SERVICE",BesSdkConstants.BES_OTA_SERVICE_OTA_UUID.toString())),
                UUID.fromString((String)SPHelper.getPreference(mContext, "BES_CONNECT_CHARACTERISTIC",BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID.toString())),
                UUID.fromString((String)SPHelper.getPreference(mContext, "BES_CONNECT_DESCRIPTOR",BesSdkConstants.BES_OTA_DESCRIPTOR_OTA_UUID.toString())));
        // Failure at any lookup or platform call ends the connection; success only queues the
        // descriptor write, whose result arrives in onDescriptorWrite.
        if (!success) {
            refresh();
            close();
        } else {
            LOG(TAG, "enableCharacteristicNotification: -----" + success);
        }
    }

    /**
     * 设置WRITE的Characteristic
     *
     * @param serviceUUID 服务的UUID
     * @param writeUUID   Characteristic的UUID
     */
    private boolean setWriteCharacteristic(UUID serviceUUID, UUID writeUUID) {
        LOG(TAG, "setWriteCharacteristic service----- " + serviceUUID.toString() + "; characteristic " + writeUUID.toString());
        if (mBluetoothGatt == null) {
            return false;
        }
        // A missing service returns false and leaves the previous mCharacteristicTx in place; a
        // missing characteristic sets it to null.
        BluetoothGattService service = mBluetoothGatt.getService(serviceUUID);
        if (service == null) {
            return false;
        }
        mCharacteristicTx = service.getCharacteristic(writeUUID);
        return mCharacteristicTx != null;
    }

    private boolean requestMtu(int mtu) {
        if (mBluetoothGatt != null) {
            // Returns whether the request was queued; the negotiated value arrives in
            // onMtuChanged.
            return mBluetoothGatt.requestMtu(mtu);
        }
        return false;
    }

    private boolean enableCharacteristicNotification(UUID serviceUUID, UUID characteristicUUID, UUID descriptorUUID) {
        if (mBluetoothGatt != null) {
            BluetoothGattService service = mBluetoothGatt.getService(serviceUUID);
            if (service == null) {
                return false;
            }
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUUID);
            if (characteristic == null) {
                return false;
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUUID);
            if (descriptor == null) {
                return false;
            }
            // Local notification delivery is switched on first; the remote side only starts
            // sending once the descriptor write carrying ENABLE_NOTIFICATION_VALUE succeeds.
            if (!mBluetoothGatt.setCharacteristicNotification(characteristic, true)) {
                return false;
            }
            if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                return false;
            }
            // Recorded before the write is queued so that onDescriptorWrite can match the callback
            // to this descriptor.
            mDescriptor = descriptorUUID;
            return mBluetoothGatt.writeDescriptor(descriptor);
        } else {
            return false;
        }
    }

    /**
     * The success branch only starts discovery and reports nothing yet; the failure branch reports
     * 444 to the direct listener and then to every registered listener.
     */
    private void notifyConnectionStateChanged(boolean success) {
        synchronized (mStateLock) {
            if (success) {
                Log.i(TAG, "notifyConnectionStateChanged: -----"+success);
                if (discoverServices()) {
                    LOG(TAG, "discoverServices: -----" + true);
                } else {
                    LOG(TAG, "discoverServices: -----" + false);
                }
            } else {
                LOG(TAG, "notifyConnectionStateChanged: -----" + false);
                if (mConnectionListener != null) {
                    mConnectionListener.onStatusChanged(mHmDevice, 444,DeviceProtocol.PROTOCOL_BLE);
                }
                synchronized (mListenerLock) {
                    for (ConnectionListener l : mConnectListeners)
                        l.onStatusChanged(mHmDevice, 444, DeviceProtocol.PROTOCOL_BLE);
                }
            }
        }

    }

    /**
     * Uses whatever write type the shared characteristic currently carries; true only means the
     * write was queued, and its result comes in onCharacteristicWrite.
     */
    public boolean write(byte[] message) {
        if (mBluetoothGatt != null) {
            mCharacteristicTx.setValue(message);
            return mBluetoothGatt.writeCharacteristic(mCharacteristicTx);
        } else {
            return false;
        }
    }
    public boolean writeWithoutResponse(byte[] message) {
        if (mBluetoothGatt != null) {
            // The write type is set on the characteristic object itself before the value is
            // attached.
            mCharacteristicTx.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            mCharacteristicTx.setValue(message);
            return mBluetoothGatt.writeCharacteristic(mCharacteristicTx);
        } else {
            return false;
        }
    }

    /**
     * The same message object goes to the direct listener and then to every registered listener
     * under mListenerLock.
     */
    private void notifyReceive(byte[] buffer) {
        BaseMessage baseMessage = new BaseMessage();
        baseMessage.setPush(true);
        baseMessage.setMsgContent(buffer);

        if (mConnectionListener != null) {
            mConnectionListener.onDataReceived(baseMessage);
        }
        synchronized (mListenerLock) {
            for (ConnectionListener l : mConnectListeners) {
                l.onDataReceived(baseMessage);
            }
        }
    }


    /**
     * Works with a null client too, so a repeated call still reports 444 to the listeners.
     */
    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        notifyConnectionStateChanged(false);
        mBluetoothGatt = null;
    }

    // 清除接口的Cache。
    private boolean refresh() {
        try {
            if (mBluetoothGatt != null) {
                // refresh is not part of the public BluetoothGatt API, so it is found and invoked
                // by reflection; a missing client or any reflection failure returns false.
                Method localMethod = mBluetoothGatt.getClass().getMethod("refresh");
                Boolean ret = (Boolean) localMethod.invoke(mBluetoothGatt);
                return ret;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void disconnect(HmDevice hmDevice) {
        // The device argument is ignored, and the single current connection is closed.
        close();
    }

    @Override
    public void registerConnectionListener(ConnectionListener l) {
        synchronized (mListenerLock) {
            // Duplicates are skipped, so each listener hears an event once.
            if (!mConnectListeners.contains(l)) {
                mConnectListeners.add(l);
            }
        }
    }

    @Override
    public void unregisterConnectionListener(ConnectionListener l) {
        synchronized (mListenerLock) {
            if (mConnectListeners.contains(l)) {
                mConnectListeners.remove(l);
            }
        }
    }
    /**
     * Preferences are read on each call, and BES_SAVE_LOG defaults to true. The stored file name
     * picks the target: BESOTA.txt goes to the OTA log, any other non-empty name goes to the
     * general log, and an empty name writes nothing.
     */
    public void LOG(String TAG, String msg){
        if(mContext ==null){
            return ;
        }
        /**
         * 用来判断是否保存OTA日志
         */
        final String mOtaPath =(String) SPHelper.getPreference(mContext,"BES_SAVE_LOG_NAME","") ;
        boolean isSaveOtaLogs = (boolean) SPHelper.getPreference(mContext,"BES_SAVE_LOG",true);
        if(isSaveOtaLogs){
            if(mOtaPath.equals("BESOTA.txt")) {
                LogUtils.writeForOTA(TAG,  msg, mOtaPath);
            }else if(mOtaPath.length()>0){
                LogUtils.writeForLOG(TAG,  msg, mOtaPath);
            }
        }
    }
}
