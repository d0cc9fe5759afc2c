/*
 * Shares one MediaPlayer for all voice playback, with every method synchronized on the class.
 * playSound creates the player on first use, or resets it to play a new source. pause and
 * isPlaying act on the same player, and release frees it so the next playSound builds a fresh one.
 * A failed start is reported to the listener as completion, so callers that reset their UI on
 * completion also recover from errors.
 */
package com.mirevel.baiguotong.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * One player for voice messages (a file path or URL).
 */
public class MediaManager {
    private static final String TAG = "MediaManager";
    private static MediaPlayer player;

    private MediaManager() {
    }

    /**
     * Plays the source, replacing what plays; completion is reported to the listener.
     */
    public static synchronized void playSound(String source, MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            // On a playback error the player is reset to idle, so the next playSound can give it a
            // new source.
            player.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return false;
            });
        } else {
            // reset stops the current sound and returns to idle; without it setDataSource would
            // throw IllegalStateException.
            player.reset();
        }
        try {
            player.setOnCompletionListener(listener);
            player.setDataSource(source);
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "playSound " + source, e);
            if (listener != null) {
                listener.onCompletion(player);
            }
        }
    }

    public static synchronized boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static synchronized void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public static synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
