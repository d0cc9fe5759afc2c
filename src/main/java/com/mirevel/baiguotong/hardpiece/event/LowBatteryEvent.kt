/*
 * Empty marker class with no fields, so its type is its only content.
 */
package com.mirevel.baiguotong.hardpiece.event

class LowBatteryEvent constructor() {

}
