package com.mirevel.baiguotong.socket;

import io.netty.buffer.ByteBuf;

/**
 * Events of a socket connection (SocketClient, NettyClient).
 */
public interface NettyListener {
    int STATUS_CONNECT_CLOSED = 0;
    int STATUS_CONNECT_SUCCESS = 1;

    /**
     * One frame from the server: 2 marker bytes, a 4-byte big-endian length, the body. The buffer
     * is a heap buffer whose array is exactly the frame.
     */
    void onMessageResponse(ByteBuf byteBuf);

    /**
     * STATUS_CONNECT_SUCCESS when connected, STATUS_CONNECT_CLOSED when the connection failed or
     * was lost.
     */
    void onServiceStatusConnectChanged(int statusCode);
}
