/*
 * Maps a language to its voice list, held as one string.
 */
package com.mirevel.baiguotong.modules.translate.translate.bean

data class VoiceNameBean(var lan: String,
		var voiceList: String)
