/*
 * Sets up the handler chain for each new socket channel. The idle handler comes first, then the
 * frame decoder, then one handler that reports connect and close to the listener and passes on
 * each frame. The listener may be null, in which case events are dropped. Any exception or an
 * all-idle timeout closes the channel, and the listener then hears STATUS_CONNECT_CLOSED from
 * channelInactive.
 */
package com.mirevel.baiguotong.socket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

/**
 * Pipeline of a socket connection: frames (2 marker bytes, 4-byte length, body) are cut out of the
 * stream and handed to the listener; a connection with no traffic either way for idleMinutes is
 * closed, which the listener hears as a lost connection.
 */
public class NettyClientInitializer extends ChannelInitializer<SocketChannel> {
    /**
     * Upper bound of 4 MiB on a whole frame. A larger declared length makes the decoder throw, and
     * exceptionCaught then closes the connection.
     */
    private static final int MAX_FRAME = 4 * 1024 * 1024;
    private final NettyListener listener;
    private final int idleMinutes;

    public NettyClientInitializer(NettyListener listener, int idleMinutes) {
        this.listener = listener;
        this.idleMinutes = idleMinutes;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        // All-idle counts reads and writes together. The decoder reads a 4-byte big-endian length
        // at offset 2 with no adjustment and no stripping, so a length of 10 yields a 16-byte
        // frame (2 + 4 + 10) that includes its header.
        ch.pipeline()
                .addLast(new IdleStateHandler(0, 0, idleMinutes, TimeUnit.MINUTES))
                .addLast(new LengthFieldBasedFrameDecoder(MAX_FRAME, 2, 4, 0, 0))
                .addLast(new SimpleChannelInboundHandler<ByteBuf>() {
                    @Override
                    public void channelActive(ChannelHandlerContext ctx) throws Exception {
                        super.channelActive(ctx);
                        if (listener != null) {
                            listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_SUCCESS);
                        }
                    }

                    @Override
                    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
                        super.channelInactive(ctx);
                        if (listener != null) {
                            listener.onServiceStatusConnectChanged(NettyListener.STATUS_CONNECT_CLOSED);
                        }
                    }

                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
                        // The frame is copied into a fresh array because
                        // SimpleChannelInboundHandler releases msg after this method returns. The
                        // wrapped copy stays valid for the listener.
                        byte[] frame = new byte[msg.readableBytes()];
                        msg.readBytes(frame);
                        if (listener != null) {
                            listener.onMessageResponse(Unpooled.wrappedBuffer(frame));
                        }
                    }

                    @Override
                    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
                        // Only idle events close the channel; other user events go on down the
                        // pipeline.
                        if (evt instanceof IdleStateEvent) {
                            ctx.close();
                        } else {
                            super.userEventTriggered(ctx, evt);
                        }
                    }

                    @Override
                    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
                        // Closing triggers channelInactive, so a decode or I/O error reaches the
                        // listener as a lost connection.
                        ctx.close();
                    }
                });
    }
}
