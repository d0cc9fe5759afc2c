/*
 * Named option with a selection flag that starts false.
 */
package com.mirevel.baiguotong.modules.simultaneous.bean

class TranslateModelBean(var name: String) {
    var isSelect = false
}
