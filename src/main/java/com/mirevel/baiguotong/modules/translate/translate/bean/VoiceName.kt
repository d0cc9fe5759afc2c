/*
 * Pairs a voice's sex with its name, using data-class equality.
 */
package com.mirevel.baiguotong.modules.translate.translate.bean

data class VoiceName(var sex: String,
		var name: String)
