/*
 * Base class for audio workers. Each instance starts its own HandlerThread in the constructor and
 * keeps a Handler on that thread's looper for subclasses to post work to. Subclasses supply init,
 * start, stop, release and the state queries, and report stop outcomes through OnStopListener.
 */
package com.youdao.audio.common;

import android.os.Handler;
import android.os.HandlerThread;

public abstract class IAudioer {

    protected Handler workHandler;

    public IAudioer() {
        // The thread is named after the concrete subclass, for example "Audio_AudioWavFilePlayer".
        final HandlerThread thread = new HandlerThread("Audio_" + getClass().getSimpleName());
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }

    protected abstract void init();

    /**
     * 开始
     */
    public abstract void start();

    /**
     * 结束
     */
    public abstract void stop();

    /**
     * 结束
     */
    public abstract void stop(OnStopListener listener);

    public interface OnStopListener {
        void onStop();

        void onStopFail(int reason);
    }

    /**
     * 释放请求音频资源
     */
    public abstract void release();

    /**
     * 是否已释放
     *
     * @return true: 已释放
     */
    public abstract boolean isReleased();

    /**
     * 是否已开启
     *
     * @return true: 已开启
     */
    public abstract boolean isStarted();
}
