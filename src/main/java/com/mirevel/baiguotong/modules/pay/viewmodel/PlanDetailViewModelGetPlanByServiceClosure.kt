/*
 * Fetches the plan for one service by running an API call on the IO dispatcher, then posts the
 * response data to the view model's myPlanInfo. Any exception posts null instead.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlanDetailViewModelGetPlanByServiceClosure(
    private val service: LxService,
    private val viewModel: PlanDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val queryMap: MutableMap<String, String> = HashMap()
            service.id().toString().also { queryMap["serviceId"] = it }
            // Suspends until the call closure finishes on Dispatchers.IO, then resumes in the
            // caller's context.
            val result = withContext(
                Dispatchers.IO,
                PlanDetailViewModelGetPlanByServiceApiCallClosure(null, queryMap)
            )
            // postValue is used because the caller's thread is not fixed here.
            viewModel.myPlanInfo.postValue(result.data)
        } catch (e: Exception) {
            e.printStackTrace()
            // Observers see null on every failure, so they cannot tell a failed request from empty
            // data.
            viewModel.myPlanInfo.postValue(null)
        }
    }
}
