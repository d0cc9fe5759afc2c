/*
 * Holds one Boolean, isMusic, fixed when the event is built.
 */
package com.mirevel.baiguotong.hardpiece.event

class PhoneMusicEvent constructor(val isMusic: Boolean) {

}
