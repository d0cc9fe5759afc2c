// Stand-in for Youdao audio's AudioUtil: AudioRecord's minimum buffer for a recording config.
package com.youdao.audio.util;

import android.media.AudioRecord;
import com.youdao.audio.recorder.AudioRecordConfig;

public class AudioUtil {
    public static int getMinBufferSize(AudioRecordConfig config) {
        return AudioRecord.getMinBufferSize(config.sampleRateInHz(), config.channelConfig(), config.encodingFormat());
    }
}
