/*
 * Holds a single result string, empty by default, with data-class equality.
 */
package com.mirevel.baiguotong.modules.translate.translate.bean

data class GoogleFinalTextBean(var result: String = "")
