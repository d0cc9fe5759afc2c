/*
 * Describes one home tool entry; num sits outside equals, hashCode and copy.
 */
package com.mirevel.baiguotong.modules.home.model

data class Tool(
    var type: ToolEnum,
    var title: Int,
    var src: Int,
    var subTitle: String = "",
    var maxLine: Int = 1,
) {
    var num: Int = 0
}
