/*
 * Holds a message with its language and source; id is set after construction.
 */
package com.mirevel.baiguotong.modules.me.ar

class ReverseTranslateTarget(
    var msg: String?,
    var lan: String?, var source: String?
) {
    var id: String? = null
}
