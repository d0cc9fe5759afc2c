/*
 * Suspend closure that hands each PagingData of customer messages it receives to the activity's
 * message adapter for display.
 */
package com.mirevel.baiguotong.modules.customerservice

import androidx.paging.PagingData
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData

internal class CustomerServiceChatActivityInitSubmitDataClosure(
    private val activity: CustomerServiceChatActivity
) : suspend (PagingData<CustomerData>) -> Unit {
    override suspend fun invoke(data: PagingData<CustomerData>) {
        activity.customerMsgAdapter.submitData(data)
    }
}
