package com.mirevel.baiguotong.modules.chat

/**
 * Where demonstration videos are shown; the server keeps one list per scene id.
 */
enum class VideoScene(val id: Int) {
    CHAT_VIDEO(1)
}
