/*
 * Translation entry whose id defaults to construction time in milliseconds, as a string.
 */
package com.mirevel.baiguotong.modules.translate.translate.bean

data class TranslateBean(var direction: String,
		var source: String,
		var lan: String? = null,
		var voiceName: String? = null,
		var id: String? = System.currentTimeMillis().toString())
