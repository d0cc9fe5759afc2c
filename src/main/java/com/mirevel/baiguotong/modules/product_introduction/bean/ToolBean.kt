/*
 * Holds one tool entry: its display title and the image resource id for its icon.
 */
package com.mirevel.baiguotong.modules.product_introduction.bean

data class ToolBean(var title: String, var src: Int)
