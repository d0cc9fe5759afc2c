package com.mirevel.baiguotong.modules.translate.translate.bean

enum class TranslateCode {
	TTS_STARTED,    // 开始播放
	TTS_DEF_AUDIO,  // 缺省音频
	TTS_AUDIO,      // 音频数据
	TTS_END,        // 播放完成
	/**
	 * Ordinal order matters if these values are compared or stored by position.
	 */
	TTS_ERR;        // 播放出错
}
