/*
 * Immutable pair of integers, freeConsume and serviceId, fixed at construction.
 */
package com.mirevel.baiguotong.modules.data.bean

class RemainingDurationBean(val freeConsume: Int, val serviceId: Int)
