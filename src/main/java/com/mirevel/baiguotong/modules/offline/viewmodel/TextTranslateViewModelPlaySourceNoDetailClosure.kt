/*
 * A no-argument playback callback whose body does nothing.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

/**
 * 播放原文的回调
 * 不做任何处理
 */
internal object TextTranslateViewModelPlaySourceNoDetailClosure: () -> Unit {
    override fun invoke() {
    }
}
