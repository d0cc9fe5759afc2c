/*
 * Parses a comma-separated bounding box into a four-point Polygon and draws a Polygon as a closed
 * Path, scaling each axis into view coordinates.
 */
@file:JvmName("OcrResultKt")

package common.velmevel.translate.result

import android.graphics.Path

fun parseBoundingBox(boundingBox: String?): Polygon {
    val points = boundingBox?.split(',')
    // Exactly eight values are required: "0,0,10,0,10,5,0,5" gives four corners. Any other count
    // gives an empty polygon, and non-integers throw.
    return if (points != null && points.size == 8) {
        Polygon(
            listOf(
                Point(points[0].toInt(), points[1].toInt()),
                Point(points[2].toInt(), points[3].toInt()),
                Point(points[4].toInt(), points[5].toInt()),
                Point(points[6].toInt(), points[7].toInt())
            )
        )
    } else {
        Polygon(emptyList())
    }
}



fun createPathFromPolygon(polygon: Polygon, scaleX: Float, scaleY: Float): Path {
    return Path().apply {
        if (polygon.points.isNotEmpty()) {
            moveTo(polygon.points[0].x * scaleX, polygon.points[0].y * scaleY)
            for (i in 1 until polygon.points.size) {
                lineTo(polygon.points[i].x * scaleX, polygon.points[i].y * scaleY)
            }
            close()
        }
    }
}
