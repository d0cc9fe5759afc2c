/*
 * subTextRs is not a property; it only seeds text, defaulting to 0.
 */
package com.mirevel.baiguotong.modules.me.bean

class MyItemText(var type: MyItemEnum, var icon: Int, var title: Int, subTextRs: Int = 0) {
    var text = subTextRs
}
