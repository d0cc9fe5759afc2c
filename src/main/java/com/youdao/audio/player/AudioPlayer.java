/*
 * Wraps an AudioTrack behind a started flag. startPlayer builds the track from a config using the
 * platform's minimum buffer size; play writes bytes and then makes sure playback is running;
 * stopPlayer stops and releases the track. initPlayer and release do nothing, so a track exists
 * only between startPlayer and stopPlayer.
 */
package com.youdao.audio.player;

import android.media.AudioTrack;
import android.util.Log;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";

    private AudioTrack mAudioTrack;

    /**
     * Being volatile makes a change made by one thread visible to play and stopPlayer running on
     * others.
     */
    private volatile boolean mIsPlayStarted = false;

    public AudioPlayer() {

    }

    public boolean initPlayer(AudioPlayerConfig config) {
        return true;
    }

    public boolean startPlayer() {
        return startPlayer(AudioPlayerConfig.DEFAULT);
    }

    public boolean startPlayer(AudioPlayerConfig config) {
        // A second start without a stop is refused, and the current track is kept.
        if (mIsPlayStarted) {
            Log.e(TAG, "Player already started !");
            return false;
        }

        int bufferSize = AudioTrack.getMinBufferSize(config.sampleRateInHz(), config.channelConfig(), config.encodingFormat());
        // ERROR_BAD_VALUE means the combination of rate, channel and encoding is not supported.
        if (bufferSize == AudioTrack.ERROR_BAD_VALUE) {
            Log.e(TAG, "Invalid parameter !");
            return false;
        }

        Log.i(TAG, "getMinBufferSize = " + bufferSize + " bytes !");

        mAudioTrack = new AudioTrack(config.streamType(), config.sampleRateInHz(), config.channelConfig(), config.encodingFormat(), bufferSize, config.mode());
        // On a failed initialisation the track is released and the flag stays false, so play will
        // refuse data.
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            Log.e(TAG, "AudioTrack initialize fail !");
            mAudioTrack.release();
            return false;
        }

        mIsPlayStarted = true;

        Log.i(TAG, "Start audio player success !");

        return true;
    }

    public void stopPlayer() {
        if (!mIsPlayStarted) {
            return;
        }

        if (mAudioTrack != null) {
            if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                mAudioTrack.stop();
            }

            mAudioTrack.release();

            // The flag is cleared only when a track exists.
            mIsPlayStarted = false;

            Log.i(TAG, "Stop audio player success !");
        }
    }

    public void release() {

    }

    public boolean play(byte[] data, int offset, int length) {
        if (!mIsPlayStarted) {
            Log.e(TAG, "Player not started !");
            return false;
        }

        // Write the byte array to the track
        int result = mAudioTrack.write(data, offset, length);
        // A short write is only logged; the method still returns true.
        if (result != length) {
            Log.e(TAG, "Could not write all the samples to the audio device !");

        }
        // Because play is called after the write, the first block is already buffered when
        // playback begins; later calls happen while the track is already playing.
        mAudioTrack.play();

        Log.d(TAG, "OK, Played " + length + " bytes !");

        return true;
    }
}
