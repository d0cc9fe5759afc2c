/*
 * Holds two required integers, left and right, and a type that defaults to 0.
 */
package com.mirevel.baiguotong.hardpiece.event

class ElectricEvent constructor(
        val type: Int = 0,
        val left: Int,
        val right: Int
    )
