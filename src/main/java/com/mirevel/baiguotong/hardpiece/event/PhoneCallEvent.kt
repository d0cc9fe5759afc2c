/*
 * Holds one Boolean, isCallConnected, fixed when the event is built.
 */
package com.mirevel.baiguotong.hardpiece.event

class PhoneCallEvent constructor(val isCallConnected: Boolean) {

}
