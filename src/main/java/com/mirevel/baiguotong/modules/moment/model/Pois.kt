/*
 * Describes one place; address is typed Any, so a caller must cast it before use.
 */
package com.mirevel.baiguotong.modules.moment.model

class Pois {
    var address: Any? = null
    var businessarea: String? = null
    var name: String? = null
    var location: String? = null
}
