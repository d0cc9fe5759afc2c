/*
 * Plain holder of six nullable String properties, each null until assigned.
 */
package com.mirevel.baiguotong.modules.mall

class PayParamsA {
    var retCode: String? = null
    var retMsg: String? = null
    var sign: String? = null
    var resCode: String? = null
    var payOrderId: String? = null
    var payParams: String? = null
}
