/*
 * Plain holder for three strings, each defaulting to empty.
 */
package com.mirevel.baiguotong.modules.teleconferencing.entity

/**
 *
 * @Description:  会议价格说明数据
 */
class PriceExplainBean {
    var price:String = ""
    var settlementPrice:String = ""
    var lxId:String = ""
}
