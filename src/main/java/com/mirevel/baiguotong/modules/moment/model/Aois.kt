/*
 * Holds one Aois entry, and every field, including distance and area, is a nullable string.
 */
package com.mirevel.baiguotong.modules.moment.model

class Aois {
    var id: String? = null
    var name: String? = null
    var adcode: String? = null
    var location: String? = null
    var area: String? = null
    var distance: String? = null
    var type: String? = null
}
