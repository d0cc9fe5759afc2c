/*
 * Mutable field entry whose strings default to null and numbers to zero; instances compare by
 * identity.
 */
package com.mirevel.baiguotong.hotwords.data

class SystemFieldListData {
    var id:Int = 0
    var lan: String?  = null
    var code: String?  = null
    var isDeleted: Int = 0
    var scene: Int = 0
    var codeName: String?  = null
}
