/*
 * Pairs a live session's charge and status as mutable Ints, both starting at 0.
 */
package com.mirevel.baiguotong.modules.live.beans

class LiveInfoState(var charge: Int = 0, var status: Int = 0)
