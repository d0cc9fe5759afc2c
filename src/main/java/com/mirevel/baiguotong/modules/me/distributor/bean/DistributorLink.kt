/*
 * Wraps one nullable url, which every constructor call must supply.
 */
package com.mirevel.baiguotong.modules.me.distributor.bean

data class DistributorLink(
    var url: String?
)
