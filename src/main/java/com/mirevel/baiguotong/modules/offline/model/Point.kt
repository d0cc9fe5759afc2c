package com.mirevel.baiguotong.modules.offline.model

/**
 * One corner of a recognised text box, in pixels of the picture.
 */
data class Point(val x: Int, val y: Int)
