package com.mirevel.baiguotong.modules.capture

/**
 * Starts in the stopped state unless told otherwise.
 */
class FloatClickStartListenerEvent(private var isStopState: Boolean = true) {

    fun isStopState(): Boolean {
        return isStopState
    }

    fun setStopState(stopState: Boolean) {
        isStopState = stopState
    }
}
