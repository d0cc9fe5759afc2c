/*
 * Immutable list of Points outlining a region, such as a bounding box.
 */
package common.velmevel.translate.result

data class Polygon(val points: List<Point>)
