/*
 * Lists the recording and playback states of an audio control.
 */
package com.mirevel.baiguotong.modules.moment.ui.custom

enum class AudioState {
    TOSTARTRECORD,
    RECORDING,
    STOPRECORD,
    PLAYSTOP,
    PLAYING
}
