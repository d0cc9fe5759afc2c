package com.mirevel.baiguotong.modules.offline.model

/**
 *   "polygon": {
 *                     "points": [
 *                         { "x": 19.0, "y": 3.0 },
 *                         { "x": 146.0, "y": 4.0 },
 *                         { "x": 146.0, "y": 23.0 },
 *                         { "x": 20.0, "y": 23.0 }
 *                     ]
 *                 },
 */
data class Polygon(
    val points: List<Point>
)
