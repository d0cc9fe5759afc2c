package com.mirevel.baiguotong.modules.pay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.data.bean.ChargeDetail
import kotlinx.coroutines.launch

/**
 * Holds the latest page of recharge records and their total count for the screen to observe.
 */
class RechargeDetailsViewModel : BaseViewModel() {
    var list: MutableLiveData<List<ChargeDetail>> = MutableLiveData()
    var total: MutableLiveData<Int> = MutableLiveData()

    /**
     * Each call starts a new coroutine in the view model's scope, so it ends when the view model
     * is cleared.
     */
    fun getRechargeDetails(page: Int, type: Int) {
        viewModelScope.launch(block = RechargeDetailsViewModelGetRechargeDetailsClosure(page, type, this))
    }
}
