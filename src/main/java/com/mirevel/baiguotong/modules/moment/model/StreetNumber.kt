/*
 * Holds a street and number with their location, direction and distance, all as nullable strings.
 */
package com.mirevel.baiguotong.modules.moment.model

class StreetNumber {
    var street: String? = null
    var number: String? = null
    var location: String? = null
    var direction: String? = null
    var distance: String? = null
}
