/*
 * One page of history entries; the view model overwrites pageNum with the requested page.
 */
package com.mirevel.baiguotong.modules.interpreter.bean

class InterpreterHistoryResp {
    var total: Long = 0
    var pageNum: Int = 0
    var result: List<InterpreterHistory> = ArrayList()
}
