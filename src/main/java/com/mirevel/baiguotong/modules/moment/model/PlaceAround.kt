/*
 * Groups status text, a Suggestion and a list of Pois, and every field starts null.
 */
package com.mirevel.baiguotong.modules.moment.model

class PlaceAround {
    var status: String? = null
    var count: String? = null
    var info: String? = null
    var infocode: String? = null
    var suggestion: Suggestion? = null
    var pois: List<Pois>? = null
}
