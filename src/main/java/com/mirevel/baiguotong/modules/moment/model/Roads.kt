/*
 * Describes one road by id and name, with distance, direction and location strings.
 */
package com.mirevel.baiguotong.modules.moment.model

class Roads {
    var id: String? = null
    var name: String? = null
    var direction: String? = null
    var distance: String? = null
    var location: String? = null
}
