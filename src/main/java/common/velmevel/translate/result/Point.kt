package common.velmevel.translate.result

/**
 * One corner of a recognised text block, in image pixels.
 */
data class Point(val x: Int, val y: Int)
