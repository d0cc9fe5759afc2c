/*
 * Carries a nullable total time; init replaces the -1000 default with it.
 */
package com.mirevel.baiguotong.modules.voip.event

class ChargingEvent(time:Long?) {
    var totalTime: Long? = -1000L
    init {
        totalTime=time
    }
}
