/*
 * Collects an address component, nearby pois, roads, road intersections, aois and a formatted
 * address, and every field starts null.
 */
package com.mirevel.baiguotong.modules.moment.model

class Regeocode {
    var addressComponent: AddressComponent? = null
    var pois: List<Pois>? = null
    var roads: List<Roads>? = null
    var roadinters: List<Roadinters>? = null
    var aois: List<Aois>? = null
    var formatted_address: String? = null
}
