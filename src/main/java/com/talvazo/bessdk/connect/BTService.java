/*
 * Routes outgoing bytes to the Bluetooth connector that matches the device protocol: BLE and GATT
 * over BR/EDR go to the BleConnector singleton, and SPP goes to the SppConnector singleton. Both
 * send methods hold the shared static lock while they hand bytes over, so calls from different
 * threads reach a connector one at a time.
 */
package com.talvazo.bessdk.connect;

import android.content.Context;

import com.talvazo.sdk.utils.DeviceProtocol;

public class BTService {

    protected static Object mOtaLock = new Object();


    /**
     *发送消息的方法
     * @param context  上下文
     * @param protocol 协议
     * @param buffer 消息内容，内部用户根据内容自定义
     * @return 是否成功
     */
    public static boolean sendData(Context context, DeviceProtocol protocol, byte[] buffer) {
        // A null context returns false before any connector is looked up, and any protocol other
        // than the three handled also returns false.
        if (context == null) {
            return false;
        }
        synchronized (mOtaLock) {
            if(protocol == DeviceProtocol.PROTOCOL_BLE || protocol==DeviceProtocol.PROTOCOL_GATT_BR_EDR){
                // Passing null keeps the write listener stored by an earlier getsConnector call.
                return BleConnector.getsConnector(context,null).write(buffer);
            }else if (protocol == DeviceProtocol.PROTOCOL_SPP){
                return SppConnector.getsConnector(context).write(buffer);
            }
            return false;
        }
    }

    /**
     *无回复的发送消息的方法（SPP设备按普通方式发送）
     * @param context  上下文
     * @param protocol 协议类型
     * @param buffer 发送消息的内容，内部用户可根据内容自定义
     * @return 是否成功
     */
    public static boolean sendDataWithoutResponse(Context context, DeviceProtocol protocol, byte[] buffer) {
        if (context == null) {
            return false;
        }
        synchronized (mOtaLock) {
              if(protocol == DeviceProtocol.PROTOCOL_BLE || protocol==DeviceProtocol.PROTOCOL_GATT_BR_EDR){
                  return BleConnector.getsConnector(context,null).writeWithoutResponse(buffer);
              }else if (protocol == DeviceProtocol.PROTOCOL_SPP){
                  // SPP has no no-response mode here, so this is the same write as in sendData.
                  return SppConnector.getsConnector(context).write(buffer);
              }
            return false;
        }
    }
}
