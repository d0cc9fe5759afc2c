/*
 * Holds the ambassador screens' state in LiveData fields and starts one coroutine per request in
 * viewModelScope, so pending requests are cancelled when the view model is cleared. Most request
 * methods pass their arguments, the context and this model to a separate closure object that runs
 * as the coroutine body. Only submitWithdraw builds its request and posts its result inline. Every
 * method returns Unit and finishes asynchronously, so callers observe the fields rather than
 * reading return values.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.me.ambassador.bean.CommissionInfo
import com.mirevel.baiguotong.modules.me.ambassador.bean.CommissionInfoList
import com.mirevel.baiguotong.modules.me.ambassador.bean.RankingBean
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList
import com.mirevel.baiguotong.modules.me.ambassador.bean.SubordinateInfo
import com.mirevel.baiguotong.modules.me.ambassador.bean.WithdrawDetail
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fields are public MutableLiveData created with no initial value, so observers can subscribe
 * before any request runs and get nothing until a value is posted.
 */
class AmbassadorModel : BaseViewModel() {
    var ambassador: MutableLiveData<Boolean> = MutableLiveData()
    var applyResult: MutableLiveData<SpreaderInfoList> = MutableLiveData()
    var redemptionList: MutableLiveData<SpreaderInfoList> = MutableLiveData()
    var rankingBean: MutableLiveData<List<RankingBean>> = MutableLiveData()
    var subSpreaderList: MutableLiveData<List<SubordinateInfo>> = MutableLiveData()
    var commission: MutableLiveData<List<CommissionInfo>> = MutableLiveData()
    var commissionInfo: MutableLiveData<CommissionInfoList> = MutableLiveData()
    var checkSpreader: MutableLiveData<Int> = MutableLiveData()
    var withdrawal: MutableLiveData<Boolean> = MutableLiveData()
    var exchangeNumberSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var checkStatus: MutableLiveData<Int> = MutableLiveData()
    var info: MutableLiveData<SubordinateInfo> = MutableLiveData()
    var withdrawDetail: MutableLiveData<List<WithdrawDetail>> = MutableLiveData()
    var withdrawPoint: MutableLiveData<Long> = MutableLiveData()
    var totalData: MutableLiveData<Int> = MutableLiveData()
    var submitWithdrawResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Passing this gives the closure a reference to this model alongside the context used for the
     * request.
     */
    fun checkStatus(context: Context) {
        viewModelScope.launch(block = AmbassadorModelCheckStatusClosure(context, this))
    }

    fun spreaderApply(
        context: Context,
        name: String,
        birthday: String,
        country: String,
        email: String,
        job: String
    ) {
        // The form values go to the closure in a different order from this method's parameters,
        // with the context and model last.
        viewModelScope.launch(block = AmbassadorModelSpreaderApplyClosure(name, birthday, country, email, job, context, this))
    }

    fun getApplyResult(
        context: Context
    ) {
        viewModelScope.launch(block = AmbassadorModelGetApplyResultClosure(context, this))
    }



    fun getRedemptionList(
        context: Context, page: Int
    ) {
        viewModelScope.launch(block = AmbassadorModelGetRedemptionListClosure(page, context, this))
    }

    fun getRankingList(
        context: Context, page: Int
    ) {
        viewModelScope.launch(block = AmbassadorModelGetRankingListClosure(context, this))
    }

    fun getSubSpreaderList(
        context: Context,page: Int
    ) {
        viewModelScope.launch(block = AmbassadorModelGetSubSpreaderListClosure(page, context, this))
    }

    fun getCommissionInquiry(
        context: Context,page: Int
    ) {
        viewModelScope.launch(block = AmbassadorModelGetCommissionInquiryClosure(page, context, this))
    }

    fun getWithdrawal(
        context: Context, type: Int,
        point: Double,
        openBank: String, bankCard: String
    ) {
        viewModelScope.launch(block = AmbassadorModelGetWithdrawalClosure(type, point, openBank, bankCard, context, this))
    }

    fun getCommission(
        context: Context
    ) {
        viewModelScope.launch(block = AmbassadorModelGetCommissionClosure(context, this))
    }

    fun getExchangeNumber(
        context: Context, cardNo: String
    ) {
        viewModelScope.launch(block = AmbassadorModelGetExchangeNumberClosure(cardNo, context, this))
    }

    fun getWithdrawalRecord(
        context: Context,page : Int
    ) {
        viewModelScope.launch(block = AmbassadorModelGetWithdrawalRecordClosure(page, context, this))
    }

    //提现申请
    fun submitWithdraw(
        context: Context, item : Int,amount : Double,name : String,accountInfo : String
    ) {
        // viewModelScope runs on the main dispatcher, so showLoading, hideLoading and the posts
        // run on the main thread and only the API call moves to IO.
        viewModelScope.launch {
            showLoading()

            val params = HashMap<String, Any>()
            // The request id is the current epoch time in milliseconds, read when the coroutine
            // body starts.
            params["id"] = System.currentTimeMillis()
            // accountId is read from MQTTHelper.uid when the coroutine runs rather than being
            // passed in by the caller.
            params["accountId"] = MQTTHelper.uid
            params["item"] = item
            params["amount"] = amount
            params["name"] = name
            params["accountInfo"] = accountInfo
            // The call closure runs on Dispatchers.IO, and withContext resumes this coroutine on
            // the main dispatcher with the returned result.
            val ret = withContext(Dispatchers.IO, AmbassadorModelSubmitWithdrawApiCallClosure(context, params))
            // Each submission that gets a result posts exactly one Boolean, and any non-ok result
            // posts false. Because postValue is used, the value reaches observers on a later
            // main-loop pass.
            if (ret.ok()) {
                submitWithdrawResult.postValue(true)
            } else {
                submitWithdrawResult.postValue(false)
            }
            // Loading is hidden only after the result has been posted.
            hideLoading()
        }
    }
}
