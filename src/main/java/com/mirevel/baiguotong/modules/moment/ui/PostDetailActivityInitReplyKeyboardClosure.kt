/*
 * Listens for keyboard-hide and keyboard-or-emotion-show events from EmotionInputDetector, but
 * both callbacks have empty bodies.
 */
package com.mirevel.baiguotong.modules.moment.ui

import com.mirevel.baiguotong.modules.im.widget.EmotionInputDetector

//键盘的监听
class PostDetailActivityInitReplyKeyboardClosure internal constructor() :
    EmotionInputDetector.OnHideSoftKeyboardListener {
    override fun OnHideSoftKeyboard() {}

    override fun OnShowKeyboardOrEmotion() {}

}
