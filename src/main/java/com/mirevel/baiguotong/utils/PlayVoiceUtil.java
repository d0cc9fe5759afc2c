/*
 * Plays PCM clips in order on one worker thread through a shared streaming AudioTrack. Each play
 * call queues a task that remembers the stop generation at the time it was queued. stop raises
 * that generation, so the running clip leaves its write loop and queued clips are skipped. The
 * track is rebuilt only when the sample rate changes, its speed is set again for every clip, and
 * the synchronized methods share the track with stop and destoryPlay.
 */
package com.mirevel.baiguotong.utils;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.util.Log;

import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.utils.persistence.PlayVoiceListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Plays 16-bit mono PCM (TTS audio) one clip after another on a worker thread. Each clip reports
 * Constant.PLAY_START when it starts and Constant.PLAY_FINISH when it has played or was stopped.
 */
public class PlayVoiceUtil {
    private static final String TAG = "PlayVoiceUtil";
    /**
     * Sample rate of the TTS audio when the caller names none.
     */
    private static final int DEFAULT_RATE = 16000;
    private static volatile PlayVoiceUtil instance;

    /**
     * A single thread, so clips play strictly in the order they are submitted.
     */
    private final ExecutorService player = Executors.newSingleThreadExecutor();
    private AudioTrack audioTrack;
    private int trackRate;
    /**
     * A generation counter: each task compares it with the value it captured, and any difference
     * means a stop happened after it was queued.
     */
    private volatile int stopCount;
    /**
     * Holds only the most recently submitted task.
     */
    private Future<?> current;

    private PlayVoiceUtil() {
    }

    public static PlayVoiceUtil getInstance() {
        if (instance == null) {
            synchronized (PlayVoiceUtil.class) {
                if (instance == null) {
                    instance = new PlayVoiceUtil();
                }
            }
        }
        return instance;
    }

    public void playVoice(byte[] data, PlayVoiceListener listener) {
        play(data, DEFAULT_RATE, false, listener);
    }

    public void playVoice(byte[] data, int sampleRate, PlayVoiceListener listener) {
        play(data, sampleRate, false, listener);
    }

    /**
     * Plays at the speed chosen in the settings (MMKVConstant.LIVE_VOICE_SPEED).
     */
    public void playVoiceSpeed(byte[] data, PlayVoiceListener listener) {
        play(data, DEFAULT_RATE, true, listener);
    }

    private synchronized void play(byte[] data, int sampleRate, boolean withSpeed, PlayVoiceListener listener) {
        // Empty or null data reports PLAY_FINISH at once on the caller's thread, with no
        // PLAY_START before it.
        if (data == null || data.length == 0) {
            if (listener != null) {
                listener.playback(Constant.PLAY_FINISH);
            }
            return;
        }
        final int gen = stopCount;
        current = player.submit(() -> {
            // A clip that was queued before a stop returns here and reports neither PLAY_START nor
            // PLAY_FINISH.
            if (stopCount != gen) {
                return;
            }
            if (listener != null) {
                listener.playback(Constant.PLAY_START);
            }
            try {
                // Takes the lock again from the worker thread, so the track cannot be rebuilt
                // while stop is running.
                AudioTrack track = track(sampleRate, withSpeed);
                track.play();
                int offset = 0;
                while (offset < data.length && stopCount == gen) {
                    // Writes in chunks of at most 4096 bytes and checks for a stop between them.
                    // For example, a 10000-byte clip is written as 4096, 4096 and 1808 bytes.
                    int written = track.write(data, offset, Math.min(4096, data.length - offset));
                    // A zero or negative result (an error code) ends the loop so it cannot spin
                    // forever.
                    if (written <= 0) {
                        break;
                    }
                    offset += written;
                }
                // In stream mode, stop lets the audio already buffered finish playing. After an
                // external stop this is skipped, because stop() has already paused and flushed the
                // track.
                if (stopCount == gen) {
                    track.stop();
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "play", e);
            } finally {
                if (listener != null) {
                    listener.playback(Constant.PLAY_FINISH);
                }
            }
        });
    }

    /**
     * Reuses the track while the sample rate stays the same. For example, a 16000 Hz clip followed
     * by a 24000 Hz clip releases the old track and builds a new one.
     */
    private synchronized AudioTrack track(int sampleRate, boolean withSpeed) {
        if (audioTrack == null || trackRate != sampleRate) {
            releaseTrack();
            int buffer = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build())
                    .setBufferSizeInBytes(Math.max(buffer, 4096))
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build();
            trackRate = sampleRate;
        }
        // Set on every clip: clips without speed get 1f, so a saved speed used by an earlier
        // playVoiceSpeed call does not carry over.
        applySpeed(withSpeed ? MMKVPreferencesUtils.INSTANCE.getFloat(MMKVConstant.INSTANCE.getLIVE_VOICE_SPEED(), 1f) : 1f);
        return audioTrack;
    }

    /**
     * Callers hold the lock and have a non-null track. If the device rejects the speed, the track
     * keeps its previous speed and only a warning is logged.
     */
    private void applySpeed(float speed) {
        try {
            PlaybackParams params = new PlaybackParams();
            params.setSpeed(speed);
            audioTrack.setPlaybackParams(params);
        } catch (RuntimeException e) {
            Log.w(TAG, "speed " + speed + " not applied", e);
        }
    }

    /**
     * Applies the speed saved in the settings to the current player.
     */
    public synchronized void initSpeed() {
        if (audioTrack != null) {
            // Does nothing until a track exists, because the speed is read again when the next
            // speed clip builds or reuses one.
            applySpeed(MMKVPreferencesUtils.INSTANCE.getFloat(MMKVConstant.INSTANCE.getLIVE_VOICE_SPEED(), 1f));
        }
    }

    /**
     * Stops the clip that plays and drops the queued ones.
     */
    public synchronized void stop() {
        // Incremented first, so the running write loop and every queued task see the new value.
        stopCount++;
        if (current != null) {
            // cancel(false) does not interrupt the worker; it only removes the last submitted task
            // if that task has not started yet.
            current.cancel(false);
        }
        if (audioTrack != null) {
            try {
                // Pausing and then flushing throws away audio already buffered, so playback stops
                // at once instead of draining. IllegalStateException is ignored for a track that
                // is not initialized.
                audioTrack.pause();
                audioTrack.flush();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * Stops and releases the player; the next clip builds a new one.
     */
    public synchronized void destoryPlay() {
        // Stops first so the generation changes before the track is released; the next clip then
        // builds a new track in track().
        stop();
        releaseTrack();
    }

    private void releaseTrack() {
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }
}
