/*
 * Holds no state; a receiver can react only to the type itself.
 */
package com.mirevel.baiguotong.modules.im.event

class ShowEnglishEvent//播放英文
