/*
 * Holds mutable static globals shared across the meeting code: an RTC engine and a TextureView,
 * both null until assigned, plus string keys and audio asset paths.
 */
package com.mirevel.baiguotong.modules.meeting.gles.component;

import android.view.TextureView;

import io.agora.rtc2.RtcEngine;

public class Constant {
    public static RtcEngine ENGINE;
    public static TextureView TEXTUREVIEW;

    public static String DATA = "data";

    public static String TIPS = "tips";
    /**
     * 本地音效文件的路径
     */
    public static final String EFFECT_FILE_PATH = "/assets/effectA.wav";

    /**
     * 本地混音音效文件的路径
     */
    public static final String MIX_FILE_PATH = "/assets/music_1.m4a";
}
