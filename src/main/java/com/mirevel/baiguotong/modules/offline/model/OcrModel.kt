/*
 * Turns an eight-number bounding-box string into a four-point Polygon, then scales its vertices
 * into a closed Compose Path for drawing.
 */
package com.mirevel.baiguotong.modules.offline.model

// 解析 BoundingBox 字符串为 Polygon 对象
fun parseBoundingBox(boundingBox: String?): Polygon {
    // Any count other than eight gives an empty polygon; a part that isn't a plain integer throws
    // NumberFormatException.
    val points = boundingBox?.split(',')
        ?.takeIf { it.size == 8 }
        ?.let {
            listOf(
                Point(it[0].toInt(), it[1].toInt()),
                Point(it[2].toInt(), it[3].toInt()),
                Point(it[4].toInt(), it[5].toInt()),
                Point(it[6].toInt(), it[7].toInt())
            )
        } ?: emptyList()

    return Polygon(points)
}

// 按缩放比例将多边形顶点连成闭合路径
fun createPathFromPolygon(polygon: Polygon, scaleX: Float, scaleY: Float): androidx.compose.ui.graphics.Path {
    val path = androidx.compose.ui.graphics.Path()
    // An empty polygon yields an empty path; for example, point (10,20) at scale 2 and 0.5 becomes
    // (20,10).
    polygon.points.takeIf { it.isNotEmpty() }?.run {
        path.moveTo(this[0].x * scaleX, this[0].y * scaleY)
        (1 until this.size).forEach { i ->
            val point = this[i]
            path.lineTo(point.x * scaleX, point.y * scaleY)
        }
        path.close()
    }
    return path
}
