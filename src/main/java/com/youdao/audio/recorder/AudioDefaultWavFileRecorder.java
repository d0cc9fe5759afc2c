/*
 * Writes captured PCM frames into a WAV file through WavFileWriter, passes 16-bit frames to
 * listeners, and can drop frames based on silence. Lifecycle calls post to workHandler and run in
 * order on its thread, while frames arrive on the captor's thread. start opens a new writer on
 * mCurrentFile before capturing, and stop halts the captor before closing the file. A frame the
 * silence detector drops is kept out of both the listeners and the file.
 */
package com.youdao.audio.recorder;

import android.os.Environment;
import android.util.Log;

import com.youdao.audio.common.AudioChunkWrapper16bit;
import com.youdao.audio.common.AudioExecutor;
import com.youdao.audio.common.IAudioer;
import com.youdao.audio.common.SimpleSilenceDetector;
import com.youdao.audio.wav.WavFileWriter;

import java.io.File;
import java.io.IOException;

public class AudioDefaultWavFileRecorder extends AudioRecorder implements AudioCaptor.OnAudioFrameCapturedListener {

    private static final String TAG = "WavFileRecorder";

    /**
     * Used when no output file is given; the path is built from the external storage root when the
     * class loads.
     */
    private static final String DEFAULT_TEST_FILE = Environment.getExternalStorageDirectory() + "/test.wav";
    private final AudioRecordConfig mConfig;
    private AudioCaptor mAudioCaptor;
    //wav文件写入工具
    private WavFileWriter mWavFileWriter;
    //输出文件
    private File mCurrentFile;

    private OnAudioFrameRecordListener mListener;

    private SilenceDetectorConfig mSilenceDetectorConfig;
    private SimpleSilenceDetector mSimpleSilenceDetector;
    private SilenceDetectorConfig.OnSilenceListener mSilenceListener;


    /**
     * A null config uses AudioRecordConfig.DEFAULT, and a null silenceDetectorConfig turns silence
     * detection off.
     */
    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File outputFile, OnAudioFrameRecordListener streamResultListener, SilenceDetectorConfig silenceDetectorConfig) {
        this.mConfig = initConfig(config, outputFile);
        this.mListener = streamResultListener;
        initSilenceConfig(silenceDetectorConfig);
        init();
    }

    /**
     * The detector exists only when a config is given; if it is null, every silence step in
     * onAudioFrameCaptured is skipped.
     */
    private void initSilenceConfig(SilenceDetectorConfig silenceDetectorConfig) {
        this.mSilenceDetectorConfig = silenceDetectorConfig;
        if (mSilenceDetectorConfig != null) {
            mSimpleSilenceDetector = new SimpleSilenceDetector(mSilenceDetectorConfig.getSilenceTimeThreshold());
            mSilenceListener = mSilenceDetectorConfig.getListener();
        }
    }

    /**
     * Sets mCurrentFile as a side effect, so both constructors call it before anything reads the
     * file.
     */
    private AudioRecordConfig initConfig(AudioRecordConfig config, File outputFile) {
        if (config == null) {
            config = AudioRecordConfig.DEFAULT;
        }
        if (outputFile == null) {
            mCurrentFile = new File(DEFAULT_TEST_FILE);
        } else {
            mCurrentFile = outputFile;
        }
        return config;
    }

    /**
     * Silence detection turns on only for a threshold above NO_SILENCE_CONFIG, and detections are
     * sent to the base class's onSilence.
     */
    public AudioDefaultWavFileRecorder(AudioRecordConfig config, File outFile, long silenceThreshold, OnAudioRecordListener listener) {
        this.mConfig = initConfig(config, outFile);
        setOnAudioRecordListener(listener);
        if (silenceThreshold > SilenceDetectorConfig.NO_SILENCE_CONFIG) {
            initSilenceConfig(new SilenceDetectorConfig(silenceThreshold, new SilenceDetectorConfig.OnSilenceListener() {
                @Override
                public void onSilence(long threshold) {
                    AudioDefaultWavFileRecorder.this.onSilence(threshold);
                }
            }));
        }
        init();
    }

    /**
     * Unlike the stream recorder, this has no start gate: every frame the captor delivers is
     * handled.
     */
    @Override
    public void onAudioFrameCaptured(byte[] audioByteBuffer, int length) {
        int bitsPerSample = mConfig.bitsPerSample();
        // A frame that isn't 16-bit skips wrapping, the silence check and the listeners, but it is
        // still written to the file below.
        if (bitsPerSample == 16) {
            AudioChunkWrapper16bit.Bytes audioChunk = new AudioChunkWrapper16bit.Bytes(audioByteBuffer);
            audioChunk.setReadResult(length);
            if (mSimpleSilenceDetector != null) {
                Log.d(TAG, "AudioChunk -- " + System.currentTimeMillis());
                long silenceThreshold = mSimpleSilenceDetector.checkSilence(audioChunk);
                mSimpleSilenceDetector.audioChunkStart();
                // With a listener present, a result of -2 or lower keeps the frame, -1 drops it
                // without notice, and 0 or more is reported through onSilence before the frame is
                // dropped; a dropped frame returns here and is not written to the file.
                if (silenceThreshold > -2L && mSilenceListener != null) {
                    if (silenceThreshold > -1L) {
                        mSilenceListener.onSilence(silenceThreshold);
                    }
                    mSimpleSilenceDetector.audioChunkEnd();
                    return;
                }
            }
            //无静音或不计入静音时间，后续处理
            onAudioFrameRecorded(audioChunk);
            if (mListener != null) {
                mListener.onAudioFrameRecorded(audioChunk);
            }
        }

        // Only the first length bytes are written, because the captor reuses a buffer that can be
        // longer than the read; this runs on the capture thread, while closeFile runs on the
        // handler thread.
        mWavFileWriter.writeData(audioByteBuffer, 0, length);
        if (mSimpleSilenceDetector != null) {
            mSimpleSilenceDetector.audioChunkEnd();
        }
    }

    @Override
    protected void init() {
        // Captor setup runs on the handler thread, and a failure is reported as ERROR_INIT_FAIL
        // through onError.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor = new AudioCaptor();
                mAudioCaptor.setOnAudioFrameCapturedListener(AudioDefaultWavFileRecorder.this);
                if (mAudioCaptor.initCapture(mConfig)) {
                    onInit();
                } else {
                    onError(AudioErrorCode.ERROR_INIT_FAIL);
                }
            }
        });
    }

    @Override
    public void start() {
        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // The file is opened with the config's rate, channel count and bit depth before
                // capture starts, so the first frame has a writer; if opening fails, capture is
                // not started and ERROR_WAV_FILE_CREATE_FAIL is reported.
                mWavFileWriter = new WavFileWriter();
                try {
                    mWavFileWriter.openFile(mCurrentFile.getAbsolutePath(), mConfig.sampleRateInHz(), mConfig.channelCount(), mConfig.bitsPerSample());
                } catch (IOException e) {
                    e.printStackTrace();
                    onError(AudioErrorCode.ERROR_WAV_FILE_CREATE_FAIL);
                    return;
                }
                if (mAudioCaptor.startCapture()) {
                    onStart();
                }
            }
        });

    }

    @Override
    public void stop() {

        if (isReleased) {
            return;
        }
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Capture is stopped before the file is closed, and the stop result is kept so
                // that onStop runs only after a successful close.
                boolean stopCaptureResult = mAudioCaptor.stopCapture();

                try {
                    if (mWavFileWriter != null) {
                        mWavFileWriter.closeFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A close failure reports an error and skips onStop, even when capture did
                    // stop.
                    onError(AudioErrorCode.ERROR_WAV_FILE_CLOSE_FAIL);
                    return;
                }
                if (stopCaptureResult) {
                    onStop();
                }
            }
        });
    }

    @Override
    public void stop(final IAudioer.OnStopListener listener) {

        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean stopCaptureResult = mAudioCaptor.stopCapture();

                try {
                    if (mWavFileWriter != null) {
                        mWavFileWriter.closeFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Both outcomes reach the listener on the UI thread: onStopFail with
                    // ERROR_WAV_FILE_CLOSE_FAIL if closing throws, otherwise onStop, but only when
                    // capture had been running.
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStopFail(AudioErrorCode.ERROR_WAV_FILE_CLOSE_FAIL);
                            }
                        }
                    });
                    return;
                }
                if (stopCaptureResult) {
                    AudioExecutor.executeInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStop();
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    public boolean isStarted() {
        return !isReleased && mAudioCaptor != null && mAudioCaptor.isCaptureStarted();
    }

    @Override
    public void release() {
        if (isReleased) {
            return;
        }

        workHandler.post(new Runnable() {
            @Override
            public void run() {
                mAudioCaptor.releaseCapture();
                // Releasing the captor also stops it if it is running; quitting the looper ends
                // the handler thread, and isReleased becomes true only once this task runs.
                workHandler.getLooper().quit();
                isReleased = true;
                onRelease();
            }
        });
    }

    @Override
    public void onAudioFrameCaptureStopped() {

    }

    /**
     * 设置文件
     */
    public void setFile(File file) {
        // Takes effect at the next start, which opens a writer on this file; the file must not be
        // null by then, because start calls getAbsolutePath on it.
        this.mCurrentFile = file;
    }
}
