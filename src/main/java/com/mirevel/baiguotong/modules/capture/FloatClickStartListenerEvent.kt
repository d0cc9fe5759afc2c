/*
 * Carries one mutable stop-state flag, which is true unless given.
 */
package com.mirevel.baiguotong.modules.capture

class FloatClickStartListenerEvent(var isStopState: Boolean = true)
