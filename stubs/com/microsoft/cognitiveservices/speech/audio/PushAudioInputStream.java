// Stand-in for the Speech SDK's PushAudioInputStream: the app writes PCM, the recognizer reads it; close ends the stream.
package com.microsoft.cognitiveservices.speech.audio;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PushAudioInputStream extends AudioInputStream {
    private static final byte[] END = new byte[0];
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private byte[] pending;
    private int offset;
    private volatile boolean closed;

    PushAudioInputStream(AudioStreamFormat format) {
        super(format);
    }

    public void write(byte[] data) {
        if (!closed && data != null && data.length > 0) queue.offer(data.clone());
    }

    @Override
    public int read(byte[] buffer) {
        try {
            while (pending == null || offset >= pending.length) {
                byte[] next = queue.poll(100, TimeUnit.MILLISECONDS);
                if (next == null) {
                    if (closed) return 0;
                    continue;
                }
                if (next == END) {
                    queue.offer(END);
                    return 0;
                }
                pending = next;
                offset = 0;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
        int n = Math.min(buffer.length, pending.length - offset);
        System.arraycopy(pending, offset, buffer, 0, n);
        offset += n;
        return n;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            queue.offer(END);
        }
    }
}
