// Stand-in for the BES SDK's BesOtaService: connects to the earbuds over SPP (or BLE) when made, reports
// the link (666 / 444) as a state message, and on startDataTransfer sends the image file to the device in
// chunks, reporting progress and the final status. It has no knowledge of the device's OTA protocol.
package com.talvazo.bessdk.service;

import android.content.Context;
import com.talvazo.bessdk.connect.BTService;
import com.talvazo.bessdk.connect.SppConnector;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.connect.DeviceConnector;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.message.BaseMessage;
import com.talvazo.sdk.ota.OTADfuInfo;
import com.talvazo.sdk.ota.OTATask;
import com.talvazo.sdk.ota.RemoteOTAConfig;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.talvazo.sdk.utils.OTAStatus;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BesOtaService implements DeviceConnector.ConnectionListener {
    private static final int CHUNK = 512;

    private final BesServiceConfig config;
    private final BesServiceListener listener;
    private final Context context;
    private volatile boolean connected;
    private volatile boolean transferring;
    private RemoteOTAConfig otaConfig;

    public BesOtaService(BesServiceConfig config, BesServiceListener listener, Context context) {
        this.config = config;
        this.listener = listener;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SppConnector.getsConnector(this.context).connect(config.getDevice(), this);
    }

    public boolean isConnect() {
        return connected;
    }

    public void setOtaConfig(RemoteOTAConfig otaConfig) {
        this.otaConfig = otaConfig;
    }

    @Override
    public void onStatusChanged(HmDevice device, int status, DeviceProtocol protocol) {
        connected = status == 666;
        listener.onStateChangedMessage(status, connected ? "connected" : "connect failed");
    }

    @Override
    public void onDataReceived(BaseMessage message) {
    }

    public void startDataTransfer(OTADfuInfo info, OTATask.StatusListener statusListener) {
        if (!connected || otaConfig == null || otaConfig.getLocalPath() == null) {
            statusListener.onOTAStatusChanged(OTAStatus.STATUS_FAILED);
            return;
        }
        transferring = true;
        statusListener.onOTAStatusChanged(OTAStatus.STATUS_STARTED);
        new Thread(() -> {
            boolean ok = false;
            try (InputStream in = new FileInputStream(otaConfig.getLocalPath())) {
                long total = in.available();
                long sent = 0;
                in.skip(Math.max(0, info.getBreakpoint()));
                byte[] buf = new byte[CHUNK];
                ok = true;
                for (int n; transferring && (n = in.read(buf)) > 0; ) {
                    byte[] chunk = n == CHUNK ? buf.clone() : java.util.Arrays.copyOf(buf, n);
                    boolean written = config.getIsWithoutResponse()
                            ? BTService.sendDataWithoutResponse(context, config.getDeviceProtocol(), chunk)
                            : BTService.sendData(context, config.getDeviceProtocol(), chunk);
                    if (!written) {
                        ok = false;
                        break;
                    }
                    sent += n;
                    statusListener.onOTAProgressChanged((int) (sent * 100 / Math.max(1, total)));
                }
                ok = ok && transferring;
            } catch (IOException e) {
                ok = false;
            }
            transferring = false;
            statusListener.onOTAStatusChanged(ok ? OTAStatus.STATUS_SUCCEED : OTAStatus.STATUS_FAILED);
            if (ok) listener.onSuccessMessage(0);
        }, "bes-ota").start();
    }

    public void stopDataTransfer() {
        transferring = false;
    }
}
