package com.mirevel.baiguotong.modules.im.tts;

/**
 * Audio output formats.
 */
public class AudioOutputFormat {

    /// <summary>
    /// raw 16 Khz 16 bit mono PCM output
    /// </summary>
    public static final String Raw16Khz16BitMonoPcm = "raw-16khz-16bit-mono-pcm";

}
