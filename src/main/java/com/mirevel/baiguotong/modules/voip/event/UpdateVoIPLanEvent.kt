/*
 * Carries a flag and a service id; init replaces the false and -1 defaults with the arguments.
 */
package com.mirevel.baiguotong.modules.voip.event

class UpdateVoIPLanEvent(isUpDataLan: Boolean, lxServiceId: Int) {

    var isUpDataLan:Boolean=false
    var lxServiceId=-1
    init {
        this.isUpDataLan=isUpDataLan
        this.lxServiceId=lxServiceId
    }
}
