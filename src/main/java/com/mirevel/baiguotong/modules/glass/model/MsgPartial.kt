/*
 * Holds byte chunks keyed by index, along with a highest index and a first time.
 */
package com.mirevel.baiguotong.modules.glass.model

class MsgPartial {
    var maxIndex: Int = -1
    var map: HashMap<Int, ByteArray>? = null
    var firstTime:Long = -1

    /**
     * True only when map is set and holds maxIndex + 1 entries, e.g. maxIndex 2 needs three
     * entries; only the count is compared, not which keys are present.
     */
    fun ok(): Boolean = map != null && maxIndex + 1 == map!!.size
}
