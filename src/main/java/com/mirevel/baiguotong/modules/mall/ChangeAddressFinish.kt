/*
 * Applies an address change, given as JSON, to the stored order message for the same order. The
 * JSON is parsed into a MallOrderAddressBean and every stored message is loaded. The first
 * matching message's MallBean gets its address fields overwritten, its extra set to "1", and its
 * content re-serialized and passed to SupportMsgDBHelper.insert.
 */
package com.mirevel.baiguotong.modules.mall

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.im.db.SupportData
import com.mirevel.baiguotong.modules.im.db.SupportMsgDBHelper

internal fun changeAddressFinish(option: String) {
    val messages: List<SupportData> = SupportMsgDBHelper.getInstance().queryAllMsg()
    val currentBean: MallOrderAddressBean = GsonTools().fromJson(option, MallOrderAddressBean::class.java)
    Log.d("web交互数据", "currentBean==" + GsonTools().toJson(currentBean))
    val ord = currentBean.orderNo
    Log.d("web交互数据", "ord==" + ord)
    // A null or empty order number ends the call with nothing written.
    if (ord != null && ord.isNotEmpty()) {
        // Order messages (type "22") whose stored order number is this order number
        val matches = messages.filter {
            // The substring test runs first, so content is parsed as JSON only for messages that
            // mention the order number.
            it.message_type == "22" && it.content.contains(ord) &&
                GsonTools().fromJson(it.content, MallBean::class.java)?.orderNo == ord
        }
        if (matches.isNotEmpty()) {
            // Only the first match changes; if two messages hold order "A1", the second keeps its
            // old address.
            val data = matches[0]
            Log.d("web交互数据", "currentBean==" + GsonTools().toJson(data))
            var mallBean: MallBean = GsonTools().fromJson(data.content, MallBean::class.java)
            val orderAddress = mallBean.orderAddress
            // A message whose content has no address object is left unwritten.
            if (orderAddress != null) {
                mallBean.orderNo = currentBean.orderNo
                orderAddress.addressId = currentBean.addressId
                orderAddress.orderNo = currentBean.orderNo
                orderAddress.detailAddress = currentBean.detailAddress
                orderAddress.cityName = currentBean.cityName
                orderAddress.provinceName = currentBean.provinceName
                orderAddress.areaCode = currentBean.areaCode
                orderAddress.userName = currentBean.userName
                orderAddress.userPhone = currentBean.userPhone
                orderAddress.regionName = currentBean.regionName
                data.extra = "1"
                data.content = GsonTools().toJson(mallBean)
                Log.d("web交互数据", "结果==" + GsonTools().toJson(data))
                SupportMsgDBHelper.getInstance().insert(data)
            }
        }
    }
}
