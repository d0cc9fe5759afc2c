/*
 * Holds four nullable string lists, each null until assigned.
 */
package com.mirevel.baiguotong.modules.moment.model

class Indoor_data {
    var cpid: List<String>? = null
    var floor: List<String>? = null
    var truefloor: List<String>? = null
    var cmsid: List<String>? = null
}
