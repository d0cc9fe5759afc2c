/*
 * Plays a WAV file through AudioPlayer. The constructor picks the given file or a default test
 * file and creates the player. start opens the file, starts the track and hands AudioExecutor a
 * loop that reads 2048-byte blocks and plays each one until the file ends or stop sets the exit
 * flag. stop then stops the track and closes the reader.
 */
package com.youdao.audio.player;

import android.os.Environment;

import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.wav.WavFileReader;

import java.io.File;
import java.io.IOException;

public class AudioWavFilePlayer extends IAudioer {
    private static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Used when the constructor receives a null file: test.wav at the root of external storage.
     */
    private static final String DEFAULT_TEST_FILE = Environment.getExternalStorageDirectory() + "/" + "test.wav";

    private final File mFile;

    private final AudioPlayerConfig mConfig;

    private AudioPlayer mAudioPlayer;

    private WavFileReader mWavFileReader;

    private volatile boolean mIsTestingExit = false;

    public AudioWavFilePlayer(final AudioPlayerConfig config, final File file) {
        mConfig = config;
        if (file == null) {
            mFile = new File(DEFAULT_TEST_FILE);
        } else {
            mFile = file;
        }
        init();
    }


    @Override
    protected void init() {
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.initPlayer(mConfig);
    }

    @Override
    public void start() {
        mWavFileReader = new WavFileReader();
        try {
            mWavFileReader.openFile(mFile.getAbsolutePath());
        } catch (IOException e) {
            // If the file fails to open, the error is only printed and the rest of start still
            // runs.
            e.printStackTrace();
        }

        mAudioPlayer.startPlayer(mConfig);

        // The flag is cleared before the loop is queued, so a start after stop plays again.
        mIsTestingExit = false;
        AudioExecutor.executeInAudioThread(AudioPlayRunnable);
    }

    private Runnable AudioPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // SAMPLES_PER_FRAME times 2 bytes, which is 2048 bytes, enough for 1024 16-bit
            // samples.
            final byte[] audData = new byte[SAMPLES_PER_FRAME * 2];
            // until file end break
            int readSize;
            // The exit flag is checked before each read; the loop also ends on a read of zero or
            // less.
            while (!mIsTestingExit && (readSize = mWavFileReader.readData(audData, 0, audData.length)) > 0) {
                mAudioPlayer.play(audData, 0, readSize);
            }

        }
    };

    @Override
    public void stop() {
        // The flag is set first so the loop stops at its next check, and the player is stopped
        // before the file is closed.
        mIsTestingExit = true;

        // 先停止播放
        mAudioPlayer.stopPlayer();

        try {
            mWavFileReader.closeFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        mAudioPlayer.release();
    }

    @Override
    public boolean isReleased() {
        // Both isReleased and isStarted report false whatever the state, and stop(listener) does
        // nothing.
        return false;
    }

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public void stop(OnStopListener listener) {

    }
}
