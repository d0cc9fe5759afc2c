/*
 * Holds share data; every field is nullable, so any may be absent.
 */
package com.mirevel.baiguotong.modules.voip.bean

data  class ShareBean(
    val flag: Boolean?,
    val code: String?,
    val shareUrl: String?,
    val people: String?,
    val point: Double?,
    val rewardPoint: Double?
   )
