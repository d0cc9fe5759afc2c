/*
 * Base class that holds one OnAudioRecordListener and the release flag, and turns lifecycle events
 * into listener calls. Frame chunks are delivered at once on the calling thread. Ready, start,
 * silence, stop, release and error callbacks are posted to the UI thread through AudioExecutor.
 * Each helper returns at once when no listener is set. Subclasses call these helpers from their
 * own work thread and set isReleased when they release.
 */
package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;

abstract public class AudioRecorder extends IAudioer {

    private OnAudioRecordListener onAudioRecordListener;
    /**
     * Volatile because it is written on the work thread and read from caller threads in start,
     * stop and isStarted.
     */
    protected volatile boolean isReleased = false;



    /**
     * Runs synchronously on the thread that captured the frame, not the UI thread, so the listener
     * must not assume the UI thread here.
     */
    protected void onAudioFrameRecorded(final AudioChunkWrapper audioChunk) {

        if (onAudioRecordListener == null) {
            return;
        }
        onAudioRecordListener.onAudioFrameRecorded(audioChunk);
    }

    protected void onInit() {
        if (onAudioRecordListener == null) {
            return;
        }
        // The listener is checked now but called later on the UI thread, so onReady runs after the
        // recorder's init task has finished.
        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onReady();
            }
        });
    }

    protected void onStart() {
        if (onAudioRecordListener == null) {
            return;
        }
        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onStart();
            }
        });
    }

    protected void onSilence(final long silenceTime) {

        if (onAudioRecordListener == null) {
            return;
        }
        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onSilence(silenceTime);
            }
        });
    }

    protected void onStop() {
        if (onAudioRecordListener == null) {
            return;
        }

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onStop();
            }
        });
    }

    protected void onRelease() {
        if (onAudioRecordListener == null) {
            return;
        }

        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onRelease();
            }
        });
    }

    protected void onError(final int errorCode) {

        if (onAudioRecordListener == null) {
            return;
        }
        AudioExecutor.executeInUIThread(new Runnable() {
            @Override
            public void run() {
                onAudioRecordListener.onError(errorCode);
            }
        });
    }


    @Override
    public boolean isReleased() {
        return isReleased;
    }


    /**
     * Subclasses set this in their constructor before calling init(), so the posted init task can
     * already report onReady or onError.
     */
    protected void setOnAudioRecordListener(OnAudioRecordListener onAudioRecordListener) {
        this.onAudioRecordListener = onAudioRecordListener;
    }
}
