package com.mirevel.baiguotong.modules.im.data;

/**
 * 描述：语音相关
 */

public class AudioData {
}
