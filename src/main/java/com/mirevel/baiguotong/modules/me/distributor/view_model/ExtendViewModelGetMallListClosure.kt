package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a page of the mall list on the IO dispatcher and posts the result,
 * showing the loading indicator unless [isDra] is set.
 */
internal class ExtendViewModelGetMallListClosure(
    private val isDra: Boolean, private val viewModel: ExtendViewModel, private val context: Context,
    private val isLoadMore: Boolean, private val pageNumber: Int, private val pageSize: Int,
    private val area: String, private val country: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Loading is shown and hidden only when isDra is false, so a caller that sets it must drive
     * its own indicator.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isDra) viewModel.showLoading()
        val res = withContext(
            Dispatchers.IO,
            ExtendViewModelGetMallListApiCallClosure(
                context, pageNumber, pageSize, area, country
            )
        )
        // The flag travels on the result itself so the observer can tell whether to append or
        // replace the list.
        res.isLoadMore = isLoadMore
        // postValue is used because the result may be delivered off the main thread.
        viewModel.getMallListResult.postValue(res)
        if (!isDra) viewModel.hideLoading()
    }
}
