/*
 * Immutable holder for two integers, s and i, set at construction.
 */
package com.mirevel.baiguotong.modules.glass.model

class MsgResp(
    val s: Int,
    val i: Int
)
