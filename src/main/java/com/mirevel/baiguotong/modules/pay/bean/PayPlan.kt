/*
 * Groups a service type with Int values for name, icon and content.
 */
package com.mirevel.baiguotong.modules.pay.bean

import com.mirevel.baiguotong.modules.translate.manager.base.LxService

data class PayPlan(
    var type: LxService, var name: Int, var icon: Int, var content: Int
)
