/*
 * Provides the customer top list as paged data read from the local database.
 */
package com.mirevel.baiguotong.modules.customerservice.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.mirevel.baiguotong.modules.customerservice.model.CustomerData
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CustomerServiceViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Each read of this getter builds a new Pager and flow of 20-item pages, so a collector should
     * read it once; the factory returns a new source from the DAO whenever the old one is
     * invalidated.
     */
    val customerTopList: Flow<PagingData<CustomerData>>
        get() = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                DatabaseManager.db.customerDataDao.getCustomerDataTopList()
            }
        ).flow
}
