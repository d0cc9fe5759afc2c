/*
 * Holds shared screen state for view models as LiveData: loading flag, error text, quota, context
 * ids and language choices. It also keeps StateFlows for error messages and toast resource ids.
 * Network work starts in viewModelScope by handing a closure object to launch, so it ends when the
 * view model is cleared. apiCall runs a request on the IO dispatcher, turns thrown failures into a
 * response, and shows messages on the main thread for failing codes. Language lookups read a
 * cached choice keyed by the service id plus FROM or TO, and otherwise use the defaults fetched
 * with "speech".
 */
package com.mirevel.baiguotong.modules.base

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanCacheUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base for view models that need network calls with shared error handling, loading and error
 * state for the screens, quota and service context ids.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Uses the runtime class, so each subclass logs under its own simple name rather than
     * BaseViewModel.
     */
    val TAG = this.javaClass.simpleName

    private val _isShowLoading = MutableLiveData<Boolean>()
    private val _errorData = MutableLiveData<String>()//显示错误消息
    internal val _quota = MutableLiveData<Long>()//额度
    var mServiceContextId: MutableLiveData<String> = MutableLiveData()//植入ContextId
    var basicContextId: MutableLiveData<String> = MutableLiveData()//基础ContextId

    /**
     * Read-only view of _isShowLoading; isLoading further down exposes the same LiveData, so
     * observers of either see the same values.
     */
    var isShowLoading: LiveData<Boolean> = _isShowLoading//旋转框
    var errorData: LiveData<String> = _errorData//显示错误消息
    var quota: LiveData<Long> = _quota//显示额度

    var errCode: MutableLiveData<String> = MutableLiveData()//错误代码


    var fromLan: MutableLiveData<LanguageData> = MutableLiveData()
    var toLan: MutableLiveData<LanguageData> = MutableLiveData()
    var languageData: MutableLiveData<Pair<LanguageData, LanguageData>> = MutableLiveData()



    /**
     * 显示消息提示
     * @param error String
     */
    fun showError(error: String) {
        _errorData.value = error
    }

    protected var _error = MutableStateFlow<ErrorMsg>(ErrorMsg("", "", ""))
    /**
     * Zero means no tip, and dismissToastTip resets to it. StateFlow drops a value equal to the
     * current one, so posting the same resID twice in a row emits only once unless it is dismissed
     * in between.
     */
    protected var _tip = MutableStateFlow<Int>(0)

    fun showToastTip(resID: Int) {
        Log.d("toast", "showToastTip----" +  resID)
        _tip.value = resID
    }

    fun dismissToastTip() {
        _tip.value = 0
    }


    /**
     ****************************************
     * 获取植入ContextId
     ****************************************
     */
    fun getServiceContextId(mLxService: LxService) {
        // Launched without a dispatcher, so the closure starts on viewModelScope's main
        // dispatcher.
        viewModelScope.launch(block = BaseViewModelGetServiceContextIdClosure(mLxService, this))
    }

    /**
     ****************************************
     * 获取基础ContextId
     ****************************************
     */
    fun getBasicContextId(mLxService: LxService) {
        viewModelScope.launch(block = BaseViewModelGetBasicContextIdClosure(mLxService, this))
    }

    /**
     ****************************************
     * 获取额度
     ****************************************
     */
    fun getQuota(
        isEntre: Boolean, mLxService: LxService, lanFrom: String = "", lanTo: String = ""
    ) {
        // Unlike the serviceStr overloads, this one passes the language pair and the isEntre flag
        // to its closure and runs on the IO dispatcher.
        viewModelScope.launch(
            Dispatchers.IO,
            block = BaseViewModelGetQuotaClosure(mLxService, isEntre, lanTo, lanFrom, this)
        )
    }

    /**
     * This overload and getQuota(mLxService, serviceStr) further down launch the same closure;
     * they differ only in argument order and in that this one runs on IO.
     */
    fun getQuota(
        serviceStr: String,
        mLxService: LxService,
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block = BaseViewModelGetQuotaTimeEventClosure(mLxService, this, serviceStr)
        )
    }


    /***
     * 获取语言
     */
    fun getLan(type: String, mLxService: LxService) {
        // Any type other than exactly "FROM" is treated as the target language.
        if ("FROM" == type) {
            // The cache key is the service id followed by the direction, e.g. id 7 gives "7FROM".
            // postValue lets this run off the main thread.
            var fromLan = LanCacheUtils.getInstance().getItemByTag(mLxService.id().toString() + "FROM")
            if (fromLan == null) {
                fromLan = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")
            }
            this.fromLan.postValue(fromLan)
        } else {
            var toLan = LanCacheUtils.getInstance().getItemByTag(mLxService.id().toString() + "TO")
            if (toLan == null) {
                toLan = LanCacheUtils.getInstance().getDefaultLanguageTo("speech")
            }
            this.toLan.postValue(toLan)
        }
    }

    /**
     * Same lookup as getLan for both directions, posted together as one Pair so observers get a
     * matching from/to pair in a single update.
     */
    fun getPariLan(mLxService: LxService) {
        var fromLan = LanCacheUtils.getInstance().getItemByTag(mLxService.id().toString() + "FROM")
        if (fromLan == null) {
            fromLan = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")
        }
        var toLan = LanCacheUtils.getInstance().getItemByTag(mLxService.id().toString() + "TO")
        if (toLan == null) {
            toLan = LanCacheUtils.getInstance().getDefaultLanguageTo("speech")
        }
        this.languageData.postValue(Pair(fromLan, toLan))
    }


    /**
     * 请求
     */
    fun <T> post(
        request: suspend CoroutineScope.() -> ResponseResult<T>,
        resp: (T) -> Unit,
        err: (String) -> Unit = BaseViewModelPostClosure,
        end: () -> Unit = BaseViewModelPostEmptyEndClosure,
        isShowToast: Boolean = true,
        isShowDialog: Boolean = true,
    ) {
        // The cast erases T so one closure class can deliver any result type; err and end fall
        // back to shared default closures.
        viewModelScope.launch(
            block = BaseViewModelPostLaunchClosure(isShowDialog, this, request, resp as (Any?) -> Unit, isShowToast, err, end)
        )
    }

    fun doActionInIO(
        action: suspend CoroutineScope.() -> Unit
    ): Job {
        // Exceptions from action are printed and dropped, not rethrown; the returned Job lets the
        // caller cancel the work.
        return viewModelScope.launch (Dispatchers.IO) {
            try {
                action()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun <T> doActionInIO(
        action: suspend CoroutineScope.() -> T,resp:(data:T) -> Unit = {}
    ) {
        // There is no try/catch here, and resp runs on the IO thread too, so it must not touch
        // views directly.
        viewModelScope.launch (Dispatchers.IO) {
            resp(action())
        }
    }

    /**
     * 执行UI任务
     */
    fun doActionInMain(
        action: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            action()
        }
    }

    val isLoading: LiveData<Boolean> = _isShowLoading
    val error: StateFlow<ErrorMsg> get() = _error
    val tip: StateFlow<Int> get() = _tip
    fun setTip(tip: Int) {
        _tip.value = tip
    }


    //旋转框展示江隐藏
    open fun showLoading() {
        // postValue may be called from any thread; several posts made before the main thread runs
        // can collapse into the last value.
        _isShowLoading.postValue(true)
    }

    open fun hideLoading() {
        _isShowLoading.postValue(false)
    }

    /**
     * 获取账号余额
     */
    fun getQuota(mLxService: LxService, serviceStr: String) {
        // Launches without Dispatchers.IO, so the quota closure starts on the main dispatcher.
        viewModelScope.launch(block = BaseViewModelGetQuotaTimeEventClosure(mLxService, this, serviceStr))
    }

    /**
     * The closure receives the IO scope created by withContext, which it cancels on an empty or
     * 401 code.
     */
    suspend fun getServiceContextId(context: Context? = null, params: HashMap<String, String>): ResponseResult<String> =
        withContext(
            Dispatchers.IO,
            BaseViewModelGetServiceContextIdApiCallClosure(context, params)
        )

    /**
     * crossinline lets the request lambda be called inside the withContext block while the
     * function stays inline.
     */
    internal suspend inline fun apiCall(
        context: Context? = null,
        crossinline request: suspend () -> ResponseResult<String>
    ): ResponseResult<String> = withContext(Dispatchers.IO) {
        // Any Throwable from the request but cancellation becomes a response built by
        // ApiException, so apiCall itself never rethrows a request failure.
        val responseResult = try {
            request().also { responseResult ->
                Log.i("onResponse", "--onResponse: ${Gson().toJson(responseResult)}")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the coroutine is not turned into an error
            // response.
            throw e
        } catch (e: Throwable) {
            return@withContext ApiException.build(e).toResponse()
        }
        try {
            // isEmpty is checked first so toInt never sees an empty code. A non-numeric code
            // throws, is caught below, and the response is returned with no message shown.
            if (responseResult.code.isEmpty() || responseResult.code.toInt() == 401) {
                // Cancels the withContext scope before handing the response back.
                cancel()
                return@withContext responseResult
            }
            // These four codes never trigger the error display, even when ok() is false.
            if (responseResult.code != "4007" && responseResult.code != "1214" && responseResult.code != "1215" && responseResult.code != "1226") {
                if (!responseResult.ok()) {
                    // The message display runs on the main thread and falls back to the
                    // application context when the caller gave none.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            responseResult.code,
                            responseResult.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        responseResult
    }
}
