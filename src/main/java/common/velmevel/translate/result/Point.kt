package common.velmevel.translate.result

/**
 * A corner of a recognised text region, in pixels of the photo.
 */
data class Point(val x: Int, val y: Int)
