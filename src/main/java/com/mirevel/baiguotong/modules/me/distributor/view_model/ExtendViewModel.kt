/*
 * Loads and submits the distributor program's data. Each public method launches a coroutine in
 * viewModelScope and fills a HashMap request whose "id" is the current epoch millis and whose
 * "accountId" is MQTTHelper.uid. The map is handed to a closure object that runs on
 * Dispatchers.IO, and the result is posted into the matching MutableLiveData field that screens
 * observe. The inline methods bracket the work with showLoading and hideLoading from
 * BaseViewModel. agencyApply, getMallList and updateMessageList instead pass their arguments
 * straight to closure objects that run as the whole coroutine body.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.distributor.bean.CommissionDetailBean
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorBean
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorLink
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorTeamBean
import com.mirevel.baiguotong.modules.me.distributor.bean.MallListBean
import com.mirevel.baiguotong.modules.me.distributor.bean.RebateRatioBean
import com.mirevel.baiguotong.modules.me.distributor.bean.WithdrawListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExtendViewModel : BaseViewModel() {

    /**
     * The result fields are var, but observers attach to the instance. Assigning a new
     * MutableLiveData to one of them would leave screens already observing it listening to the old
     * object.
     */
    var agencyApplyResult = MutableLiveData<DistributorBean>()

    fun agencyApply(context: Context, isDra: Boolean = false) {
        // The entire request runs inside the closure, which receives this view model, the context
        // and isDra. isDra is false unless the caller passes it.
        viewModelScope.launch(block = ExtendViewModelAgencyApplyClosure(isDra, this, context))
    }


    var agencySignUpResult = MutableLiveData<Boolean>()

    fun agencySignUp(
        context: Context,
        name: String,
        phone: String,
        countryCode: String,
        teamId: String,
        wechat: String
    ) {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            // The id is a millisecond timestamp, so two requests built in the same millisecond
            // carry the same id.
            map["id"] = System.currentTimeMillis()
            // MQTTHelper.uid is read when the coroutine runs, not when agencySignUp is called.
            map["accountId"] = MQTTHelper.uid
            map["name"] = name
            map["phoneNumber"] = phone
            map["countryCode"] = countryCode
            map["teamId"] = teamId
            map["wechat"] = wechat
            val response = withContext(
                Dispatchers.IO,
                ExtendViewModelAgencySignUpApiCallClosure(context, map)
            )
            // Only success is posted, as true. A failed sign-up leaves agencySignUpResult
            // unchanged, so observers never receive false.
            if (response.ok()) {
                agencySignUpResult.postValue(true)
            }
            hideLoading()
        }
    }


    var getMallListResult = MutableLiveData<ResponseResult<MallListBean>>()

    fun getMallList(context: Context, pageNumber: Int, pageSize: Int, area: String, country: String, isLoadMore: Boolean = false, isDra:Boolean = false) {
        // Paging, area, country, isLoadMore and isDra are forwarded unchanged to the closure,
        // which also gets this view model so it has access to getMallListResult.
        viewModelScope.launch(
            block = ExtendViewModelGetMallListClosure(isDra, this, context, isLoadMore, pageNumber, pageSize, area, country)
        )
    }

    var getPersonalRadioResult = MutableLiveData<List<RebateRatioBean>>()

    fun getPersonalRadio(context: Context) {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            map["id"] = System.currentTimeMillis()
            map["accountId"] = MQTTHelper.uid
            val response = withContext(
                Dispatchers.IO,
                ExtendViewModelGetPersonalRadioApiCallClosure(context, map)
            )
            // The list is posted only when okData() passes, and the !! on data depends on that
            // check. On failure, observers keep whatever list they last received.
            if (response.okData()) {
                getPersonalRadioResult.postValue(response.data!!)
            }
            hideLoading()
        }
    }

    var getShareLinkResult = MutableLiveData<DistributorLink>()

    fun getShareLink(context: Context, country: String) {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            map["id"] = System.currentTimeMillis()
            map["accountId"] = MQTTHelper.uid
            // The same uid is sent under both "accountId" and "uid", and "type" is the fixed
            // string "1".
            map["uid"] = MQTTHelper.uid
            map["type"] = "1"
            map["country"] = country
            val response = withContext(
                Dispatchers.IO,
                ExtendViewModelGetShareLinkApiCallClosure(context, map)
            )
            if (response.okData()) {
                getShareLinkResult.postValue(response.data!!)
            }
            hideLoading()
        }
    }

    var getMembersResult = MutableLiveData<List<DistributorTeamBean>>()

    fun getMembers(context: Context) {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            map["id"] = System.currentTimeMillis()
            map["accountId"] = MQTTHelper.uid
            val response = withContext(
                Dispatchers.IO,
                ExtendViewModelGetMembersApiCallClosure(context, map)
            )
            if (response.okData()) {
                // Like getPersonalRadio, a failed call posts nothing, so the members list stays at
                // its previous value.
                getMembersResult.postValue(response.data!!)
            }
            hideLoading()
        }
    }

    var getCommissionListResult =
        MutableLiveData<ResponseResult<List<CommissionDetailBean>>>()

    fun getCommissionList(context: Context, pageNumber: Int, pageSize: Int, isLoadMore: Boolean = false) {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            map["id"] = System.currentTimeMillis()
            map["accountId"] = MQTTHelper.uid
            // pageNumber is sent as "pageIndex" and is passed through as given; this method does
            // no paging arithmetic.
            map["pageIndex"] = pageNumber
            map["pageSize"] = pageSize
            val response = withContext(
                Dispatchers.IO,
                ExtendViewModelGetCommissionListApiCallClosure(context, map)
            )
            // LiveData carries only the posted value, so the caller's isLoadMore flag is stored on
            // the response itself. That lets the observer tell whether page 2 should be appended
            // to page 1 or replace it.
            response.isLoadMore = isLoadMore
            // The whole ResponseResult is posted whether or not the call succeeded, so observers
            // must check it themselves.
            getCommissionListResult.postValue(response)
            hideLoading()
        }
    }

    var getBalanceResult = MutableLiveData<DistributorBean>()

    /**
     * type defaults to an empty string and is sent as-is in the request.
     */
    fun getBalance(context: Context, type: String = "") {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            map["id"] = System.currentTimeMillis()
            map["accountId"] = MQTTHelper.uid
            map["type"] = type
            val response = withContext(
                Dispatchers.IO,
                ExtendViewModelGetBalanceApiCallClosure(context, map)
            )
            if (response.okData()) {
                getBalanceResult.postValue(response.data)
            }
            hideLoading()
        }
    }

    var getWithdrawListResult =
        MutableLiveData<ResponseResult<List<WithdrawListBean>>>()

    fun getWithdrawList(context: Context, pageNumber: Int, pageSize: Int, isLoadMore: Boolean = false) {
        viewModelScope.launch {
            showLoading()
            val map = hashMapOf<String, Any>()
            map["id"] = System.currentTimeMillis()
            map["accountId"] = MQTTHelper.uid
            map["pageIndex"] = pageNumber
            map["pageSize"] = pageSize
            val response = withContext(
                Dispatchers.IO,
                ExtendViewModelGetWithdrawListApiCallClosure(context, map)
            )
            // Same pattern as getCommissionList: the load-more flag rides on the response, which
            // is posted regardless of outcome.
            response.isLoadMore = isLoadMore
            getWithdrawListResult.postValue(response)
            hideLoading()
        }
    }

    fun updateMessageList(messageId: String) {
        // This method shows no loading state and updates no LiveData; the closure receives only
        // messageId.
        viewModelScope.launch(block = ExtendViewModelUpdateMessageListClosure(messageId))
    }
}
