package com.mirevel.baiguotong.socket;

import com.mirevel.baiguotong.utils.Config;

/**
 * The app's one connection to the device server (Config.serverHostId, Config.serverPort), used
 * by NettyService; the connection logic is SocketClient's.
 */
public class NettyClient extends SocketClient {
    private static volatile NettyClient instance;
    private int reconnectNum = 10;

    private NettyClient(String host, int port) {
        super(host, port);
    }

    public static NettyClient getInstance() {
        if (instance == null) {
            synchronized (NettyClient.class) {
                if (instance == null) {
                    instance = new NettyClient(Config.serverHostId, Config.serverPort);
                }
            }
        }
        return instance;
    }

    /**
     * Tries left that were last set (reconnects use them up inside SocketClient).
     */
    public int getReconnectNum() {
        return reconnectNum;
    }

    @Override
    public void setReconnectNum(int reconnectNum) {
        this.reconnectNum = reconnectNum;
        super.setReconnectNum(reconnectNum);
    }
}
