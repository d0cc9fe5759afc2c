/*
 * Pairs a nullable picture url with a fixed integer state.
 */
package com.mirevel.baiguotong.modules.moment.model

class PicBean(var url: String?, val state: Int) {
    /**
     * True only when state is 1.
     */
    val isAdd: Boolean
        get() = state == 1
}
