/*
 * Holds a count and a total, both defaulting to zero.
 */
package com.mirevel.baiguotong.modules.clone_video

class QuotaRecordBean(var count:Int = 0,var total: Int = 0)
