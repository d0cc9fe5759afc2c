/*
 * Mutable holder for a current position, a playing flag and a list position.
 */
package com.mirevel.baiguotong.modules.me.ar

class ArPlayPositionEvent(
    var currentPosition: Int = 0,
    var playing: Boolean = true,
    var currentListPosition: Int = 0,
)
