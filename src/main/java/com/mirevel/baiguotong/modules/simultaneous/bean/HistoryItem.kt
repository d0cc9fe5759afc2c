/*
 * Mutable holder for an integer id, title and icon, plus optional tips text.
 */
package com.mirevel.baiguotong.modules.simultaneous.bean

class HistoryItem(var id: Int = 0, var title: Int = 0, var icon: Int = 0, var tips: String? = null)
