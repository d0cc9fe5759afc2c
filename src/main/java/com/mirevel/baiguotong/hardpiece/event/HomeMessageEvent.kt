/*
 * Holds two mutable Int values with no defaults, so both must be given.
 */
package com.mirevel.baiguotong.hardpiece.event

class HomeMessageEvent constructor(var isVisible:Int, var messageIsVisible:Int) {
}
