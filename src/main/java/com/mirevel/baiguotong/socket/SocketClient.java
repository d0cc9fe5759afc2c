/*
 * Owns one Netty client connection to a fixed host and port, with a bounded reconnect loop.
 * connect builds a new event loop group and blocks until the TCP connect ends, recording the
 * channel and isConnect on success. disconnect shuts the group down and marks the client stopped.
 * reconnect spends one of reconnectNum attempts and waits reconnectIntervalTime. It then shuts the
 * old group down and connects again once that group has terminated, provided
 * Config.availableNetwork is set. sendMsgToServer writes only on a live channel; otherwise it
 * starts a reconnect with a budget of 10.
 */
package com.mirevel.baiguotong.socket;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.ExecutorUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.FixedRecvByteBufAllocator;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class SocketClient {
    private final String TAG = "SocketClient";
    private EventLoopGroup group;
    private Channel channel;
    private final String serverHost;
    private int _port;
    private NettyListener listener;
    private boolean isConnect = false;
    /**
     * Default budget of up to 10 attempts, spaced at least 3000 ms apart. sendMsgToServer resets
     * it to 10, and the paths that give up set it to 1000.
     */
    private int reconnectNum = 10;
    private long reconnectIntervalTime = 3000;
    public volatile boolean reconnect = false;
    private final Object reconnectLock = new Object();
    /**
     * Set by disconnect and cleared by connect; while it is set, reconnect does nothing.
     */
    private boolean isStop = false;


    public SocketClient(String serverHost, int port) {
        this.serverHost = serverHost;
        this._port = port;
    }

    public synchronized SocketClient connect() {
        // Returns null without trying when the host is empty or the port is -1.
        if (TextUtils.isEmpty(serverHost) || _port == -1) {
            return null;
        }
        isStop = false;
        if (!isConnect) {
            // A live group is only shut down here, and the call returns without connecting; the
            // next call, made after the group has terminated, creates a fresh one. reconnect waits
            // for termination first for this reason.
            if (group == null || group.isTerminated()) {
                group = new NioEventLoopGroup();
            }else {
                group.shutdownGracefully();
                return this;
            }
            // The fixed 4096-byte receive allocator hands the pipeline at most 4096 bytes per
            // read.
            Bootstrap bootstrap = new Bootstrap().group(group)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.RCVBUF_ALLOCATOR, new FixedRecvByteBufAllocator(4096))
                    .handler(new NettyClientInitializer(listener, 3));
            try {
                // sync() blocks the caller until the connect attempt ends and rethrows its
                // failure, so a refused or timed-out connect lands in the catch below.
                ChannelFuture future = bootstrap.connect(serverHost, _port).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture channelFuture) throws Exception {
                        if (channelFuture.isSuccess()) {
                            Log.d("SocketClient", "-----success");
                            isConnect = true;
                            channel = channelFuture.channel();
                        } else {
                            Log.d("SocketClient", "-----faile");
                            isConnect = false;
                        }
                    }
                }).sync();

            } catch (Exception e) {
                isConnect = false;
                Log.d("SocketClient", "-----login--" + e.getMessage());
                Log.d("SocketClient--", "SocketClient---STATUS_CONNECT_ERROR");
                // Status 0 tells the listener the attempt failed. NettyService answers it by
                // calling NettyClient.reconnect, which is how retries chain.
                listener.onServiceStatusConnectChanged(0);
                Log.d("SocketClient--", "SocketClient--重新连接");
            }
        }
        return this;
    }

    public Future<?> disconnect() {
        // isStop is set first so that reconnect cannot start while the group shuts down. The
        // returned future lets callers wait for termination and is null when no group exists.
        isStop = true;
        if (group != null) {
            return group.shutdownGracefully();
        }else {
            Log.i(TAG, "disconnect: ");
            return null;
        }
    }

    /**
     * The reconnect flag guards against overlapping attempts and is set only when not stopped.
     * It is only cleared again after an attempt finishes.
     */
    public void reconnect() {
        synchronized (reconnectLock) {
            if (reconnect || isStop) {
                return;
            }
            reconnect = true;
        }
        Log.d("SocketClient", "reconnectNum---" + reconnectNum);
        Log.d("SocketClient", "isConnect---" + isConnect);

        // For example, with reconnectNum at 1, this attempt spends it, and the next call falls to
        // the else branch, which disconnects and resets the budget to 1000.
        if (reconnectNum > 0 && !isConnect) {
            reconnectNum--;
            try {
                // The sleep runs on the calling thread, so a caller such as sendMsgToServer blocks
                // for reconnectIntervalTime.
                Thread.sleep(reconnectIntervalTime);
            } catch (InterruptedException ignored) {
            }
            // This disconnect also sets isStop, which the following connect clears.
            Future<?> future = this.disconnect();
            if (future != null){
                Future<?> finalFuture = future;
                ExecutorUtils.getInstance().getGlobalThreadPool().execute(() -> {
                    // 等待旧的连接组关闭后再重连
                    try {
                        finalFuture.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }finally {
                        // With no network, the attempt is skipped and the budget is reset to 1000.
                        if (Config.availableNetwork){
                            connect();
                        }else {
                            reconnectNum = 1000;
                        }
                        // The flag is cleared in finally, so a failed or interrupted wait still
                        // allows the next reconnect.
                        reconnect = false;
                    }
                });
            }else {
                if (Config.availableNetwork){
                    connect();
                }else {
                    reconnectNum = 1000;
                }
                reconnect = false;
            }
        } else {
            reconnectNum = 1000;
            disconnect();
            reconnect = false;
        }
    }

    public boolean sendMsgToServer(byte[] data, ChannelFutureListener listener) {
        // Returns false and writes nothing when there is no live channel, and in that case the
        // reconnect runs on this thread, sleep included. A true result only means the write was
        // queued; the listener reports whether it succeeded.
        boolean flag = channel != null && isConnect;
        if (!flag) {
            setReconnectNum(10);
            reconnect();
        }
        if (flag) {
            // copiedBuffer copies data, so the caller's array can be reused after this call.
            ByteBuf buf = Unpooled.copiedBuffer(data);
            channel.writeAndFlush(buf).addListener(listener);
        }

        return flag;
    }

    public boolean getConnectStatus() {
        return isConnect;
    }

    public void setConnectStatus(boolean status) {
        this.isConnect = status;
    }

    public void setListener(NettyListener listener) {
        this.listener = listener;
    }

    public void setReconnectIntervalTime(long reconnectIntervalTime) {
        this.reconnectIntervalTime = reconnectIntervalTime;
    }

    public void setReconnectNum(int reconnectNum) {
        this.reconnectNum = reconnectNum;
    }
}
