/*
 * Five constants with ALL listed last; each ordinal follows this declaration order.
 */
package com.mirevel.baiguotong.modules.me.bean

enum class SourceType {
    IMG, VIDEO, VIDEO_IMG, AUDIO, ALL
}
