/*
 * Describes where two roads meet, each given by id and name, with location, distance and direction
 * as strings.
 */
package com.mirevel.baiguotong.modules.moment.model

class Roadinters {
    var first_id: String? = null
    var first_name: String? = null
    var second_id: String? = null
    var second_name: String? = null
    var location: String? = null
    var distance: String? = null
    var direction: String? = null
}
