/*
 * Decides when a run of silent chunks has lasted long enough to report. Callers wrap each chunk's
 * processing in audioChunkStart and audioChunkEnd so Helper can total the processing time, and
 * call checkSilence once per chunk. Silence duration is the wall time since the first silent chunk
 * minus that processing time. A loud chunk ends the run.
 */
package com.youdao.audio.common;

import android.util.Log;

public class SimpleSilenceDetector {
    public static final long MIN_SILENCE_TIME_THRESHOLD = 1000L;
    public static final long SILENCE_NO_FIRST_FOUND = -1L;
    public static final long NO_SILENCE_FOUND = -2L;

    private long firstSilenceMoment;
    private int noiseRecordedAfterFirstSilenceThreshold;
    private long silenceTimeThreshold;

    private final Helper helper;

    public SimpleSilenceDetector(final long silenceTimeThreshold) {
        // Any threshold under 1000 ms is raised to 1000.
        if (silenceTimeThreshold < MIN_SILENCE_TIME_THRESHOLD) {
            this.silenceTimeThreshold = MIN_SILENCE_TIME_THRESHOLD;
        } else {
            this.silenceTimeThreshold = silenceTimeThreshold;
        }
        helper = new Helper();
    }

    public void audioChunkStart() {
        helper.setAudioChunkTimeStart();
    }

    public void audioChunkEnd() {
        helper.setAudioChunkTimeEnd();
    }

    public long checkSilence(final ISimpleSilenceSupporter reader16bit) {
        // 说明声音指数存在,clear
        if (reader16bit.peakIndex() > -1) {
            firstSilenceMoment = 0;
            // Counts loud chunks; a duration is only reported after at least three of them.
            noiseRecordedAfterFirstSilenceThreshold++;
            return NO_SILENCE_FOUND;
        }

        // 还没记录时间,记录时间
        if (firstSilenceMoment == 0) {
            firstSilenceMoment = System.currentTimeMillis();
            helper.reset();
        }

        // Example: 1500 ms since the first silent chunk, minus 300 ms of processing, gives 1200.
        final long curTime = System.currentTimeMillis() - helper.getTotalChunkConsumeTime() - firstSilenceMoment;
        // 静音时长过滤
        // 噪声次数达到阈值才返回静音时长
        if (firstSilenceMoment != 0 && curTime > silenceTimeThreshold) {
            // With a 1000 ms threshold, 1200 is returned once three or more loud chunks have been
            // seen, and the counter is reset. Otherwise the method returns SILENCE_NO_FIRST_FOUND
            // (-1).
            if (noiseRecordedAfterFirstSilenceThreshold >= 3) {
                noiseRecordedAfterFirstSilenceThreshold = 0;
                return curTime;
            }
            return SILENCE_NO_FIRST_FOUND;
        }
        return NO_SILENCE_FOUND;
    }

    static class Helper {
        private static final String TAG = "Helper";
        public long audioChunkTimeStart;
        public long audioChunkTimeEnd;
        public long totalChunkConsumeTime;

        public void setAudioChunkTimeStart() {
            // Setting the end equal to the start makes the chunk's elapsed time zero until
            // audioChunkEnd runs.
            this.audioChunkTimeEnd = this.audioChunkTimeStart = System.currentTimeMillis();
        }

        public void setAudioChunkTimeEnd() {
            final long curTime = System.currentTimeMillis();
            // Elapsed time is added only if the clock moved forward, so a call within the same
            // millisecond adds nothing.
            if (curTime > this.audioChunkTimeStart) {
                this.audioChunkTimeEnd = curTime;
                totalChunkConsumeTime += (curTime - audioChunkTimeStart);
            }
            Log.d(TAG, "totalChunkConsumeTime = " + totalChunkConsumeTime);
        }

        public long getTotalChunkConsumeTime() {
            return totalChunkConsumeTime;
        }

        public void reset() {
            totalChunkConsumeTime = 0;
        }
    }

}
