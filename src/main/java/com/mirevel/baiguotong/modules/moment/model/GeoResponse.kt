/*
 * Holds status and info, both empty by default, and an optional Regeocode.
 */
package com.mirevel.baiguotong.modules.moment.model

class GeoResponse {
    var status = ""
    var info = ""
    var regeocode: Regeocode? = null
}
