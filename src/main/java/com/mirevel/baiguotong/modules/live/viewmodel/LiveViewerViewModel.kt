/*
 * ViewModel behind the live viewer screen that exposes its results as LiveData fields: share
 * options, pay account, payment responses, live info, membership and the stored transcript list.
 * Live info, message loading, point payment, WeChat result checks and membership are each passed
 * to a separate class built from the call's arguments and this view model, then run in
 * viewModelScope. addMsg merges a stream of partial transcript messages into one stored row under
 * a mutex and then reloads the list. For top-ups, createPointOrder first builds a signed parameter
 * map, and rechargePoint then sends it and posts the reply to payResponse.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.common_utils.kpt_until.PayUtils
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.data.bean.PayAccount
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.data.bean.SettingsBean
import com.mirevel.baiguotong.modules.history.BaseBean
import com.mirevel.baiguotong.modules.im.db.MsgData
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.AddLiveMember
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveViewerMsg
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.viewmodel.BaseViewModel
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import com.mirevel.baiguotong.modules.pay.util.PayDigestUtil
import com.mirevel.baiguotong.modules.share.SHARE_MEDIA
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class LiveViewerViewModel : BaseViewModel() {

    var myPayAccount = MutableLiveData<PayAccount>()
    var payIsSuccessful = MutableLiveData<Boolean>()
    var payResponse = MutableLiveData<PayResponse>()
    var wxPayRespCode = MutableLiveData<Int>()
    var settBean = MutableLiveData<List<SettingsBean>>()
    var addLiveMember = MutableLiveData<AddLiveMember?>()
    /**
     * Internal, so code in the same module can set it; getLiveBean gives outside callers a
     * read-only view.
     */
    internal val liveBean = MutableLiveData<LiveInfoBean?>()
    fun getLiveBean(): LiveData<LiveInfoBean?> = liveBean

    var msgList = MutableLiveData<MutableList<LiveViewerMsg>>()

    /**
     * The transcript row still being built. It stays set while incoming messages are partial and
     * is cleared once a final message has been stored.
     */
    private var lastMsg: LiveViewerMsg? = null
    /**
     * Serializes addMsg coroutines on the IO pool, so two messages cannot both create or update
     * lastMsg at once.
     */
    private val msgMutex = Mutex()

    /**
     * Stays -1 until a caller sets it. addMsg stamps it on new rows and reloads the list with it.
     */
    var mLiveId: Long = -1;

    fun getMsgList(liveId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            LiveViewerViewModelGetMsgListClosure(liveId, this@LiveViewerViewModel)(this)
        }

    }

    /**
     * The link and copy entries are always added. The WeChat entry is added only when
     * Config.GOOGLE is false, for example giving three items with WEIXIN_TEXT in the middle when
     * captureType is "56".
     */
    fun getSettings(context: Context, captureType: String) {
        viewModelScope.launch {
            val list = mutableListOf<SettingsBean>()
            var bean = SettingsBean()
            bean.title = context.resources.getString(R.string.生成链接)
            bean.drawable = R.drawable.icon_share
            bean.shareMedia = SHARE_MEDIA.MORE
            list.add(bean)

            if (!Config.GOOGLE) {
                bean = SettingsBean()
                bean.title = context.resources.getString(R.string.微信好友)
                bean.shareMedia = if (captureType == "56") {
                    SHARE_MEDIA.WEIXIN_TEXT
                } else {
                    SHARE_MEDIA.WEIXIN
                }
                bean.drawable = R.drawable.icon_chat_wechat
                list.add(bean)
            }

            bean = SettingsBean()
            bean.title = context.resources.getString(R.string.复制链接)
            bean.shareMedia = SHARE_MEDIA.COPY
            bean.drawable = R.drawable.icon_shar_corp_tag
            list.add(bean)


            // postValue is used because it may be called from any thread and delivers on the main
            // thread.
            settBean.postValue(list)
        }

    }

    /**
     * A message counts as partial when extra equals "1". The first message creates a row with id
     * 0. Later messages overwrite that same object while it is partial, and each version is
     * inserted with the id returned the previous time.
     */
    fun addMsg(msg: MsgData) {
        viewModelScope.launch(Dispatchers.IO){ msgMutex.withLock {
            if (lastMsg == null) {
                lastMsg = LiveViewerMsg().apply {
                    liveId = mLiveId
                    id = 0
                    source = msg.content
                    try {
                        // The translation is read as JSON. If there is no "text" key, target is
                        // left as it was, and if parsing fails, target becomes an empty string.
                        val jsonObject = JSONObject.parseObject(msg.translation)
                        if (jsonObject.containsKey("text")) {
                            target = jsonObject.getString("text")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        target = ""
                    }
                    partial = msg.extra.equals("1")
                }
            } else {
                lastMsg?.let { item ->
                    if (item.partial) {
                        lastMsg!!.source = msg.content
                        try {
                            val jsonObject = JSONObject.parseObject(msg.translation)
                            if (jsonObject.containsKey("text")) {
                                lastMsg!!.target = jsonObject.getString("text")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            lastMsg!!.target = ""
                        }
                        lastMsg!!.partial = msg.extra.equals("1")
                    }
                }

            }
            // The id returned by the insert is kept, so the next update of this partial row reuses
            // it.
            lastMsg!!.id = DatabaseManager.db.liveViewerMsgDao.insert(lastMsg!!).toInt()
            // Reloads the whole list from the database after each insert so observers of msgList
            // see the change.
            getMsgList(mLiveId)
            //通知刷新
            EventBus.getDefault().post(RefreshFloatServiceDataEvent())

            // Once a final message has been stored, lastMsg is cleared so the next message starts
            // a new row. The return leaves withLock, which releases the mutex.
            lastMsg?.let { item ->
                if (!item.partial) {
                    lastMsg = null
                    return@launch
                }
            }
        } }

    }
    fun getLiveInfo(liveId: Long) {
        viewModelScope.launch(Dispatchers.IO){
            LiveViewerViewModelGetLiveInfoClosure(liveId, this@LiveViewerViewModel)(this)
        }
    }


    /**
     * 点对点付费
     * */
    fun pointPay(uid: String, amount: Int, liveId: Long, bloggerId: Long) {
        // Runs in viewModelScope's default dispatcher, not on the IO pool.
        viewModelScope.launch {
            LiveViewerViewModelPointPayClosure(uid, bloggerId, amount, liveId, this@LiveViewerViewModel)(this)
        }
    }
    fun getPayAccount() {
        viewModelScope.launch {
            try {
                // If the response is null or the call throws, the catch posts null, so observers
                // must handle a null account.
                val bean = Api.get().getPayAccount(UserUtils.getUid()) as BaseBean?
                myPayAccount.postValue(bean!!.content)
            } catch (e: Exception) {
                e.printStackTrace()
                myPayAccount.postValue(null)
            }
        }
    }

    /**
     * Builds the order and signs it. point keeps only the whole part times 100, so 12.7 gives
     * 1200, while amount is converted by money2cent. CREDIT_CARD maps to the BRAINTREE channel.
     * The whole signed JSON is returned under the single key "params".
     */
    fun createPointOrder(amount: Double?, payMethod: PayMethod?, myCurrency:Currency, subject:String, body:String, myDiscount: Discount?, address:String, liveId: String, bloggerId: String): HashMap<String, String> {

        val map = JSONObject()
        map["uid"] = MQTTHelper.uid
        map["point"] = amount?.toInt()?.times(100)
        map["mchId"] = "YOUR_MCH_ID"
        // The order number is the current time in milliseconds, so two orders made in the same
        // millisecond share it.
        map["mchOrderNo"] = System.currentTimeMillis().toString() + ""
        map["channelId"] = if (payMethod?.payChannel == "CREDIT_CARD") "BRAINTREE" else payMethod?.payChannel.toString()
        map["amount"] = money2cent(amount, myCurrency)
        map["currency"] = myCurrency.currency.toString()
        map["clientIp"] = address
        map["device"] = "Android"
        map["subject"] = subject
        map["body"] = body
        map["notifyUrl"] = "http://pay.example:8765/getPayAccount"
        map["param1"] = ""
        map["param2"] = ""
        val extra = JSONObject()
        extra["liveId"] = liveId
        extra["bloggerId"] = bloggerId
        // discountId is added only when a discount with an id is given, converted with toInt.
        myDiscount?.id?.let {
            extra["discountId"] = it.toInt()
        }

        map["goodsType"] = "1"
        map["extra"] = extra.toJSONString()
        Log.d("传入的参数", extra.toJSONString())
        // The signature is computed over the map after every field is set, so any field added
        // below it would not be covered.
        map["sign"] = PayDigestUtil.getSign(map, "YOUR_PAY_SIGN_KEY")
        val params = HashMap<String, String>()
        params["params"] = map.toJSONString()
        return params
    }
    /**
     * A null currency rate falls back to 100.0, and a null amount throws at amount!!. If
     * PayUtils.getNumber returned 12.3, the result would be 1230, or 1300 for a currency without
     * decimals because of ceil.
     */
    private fun money2cent(amount: Double?, myCurrency: Currency): Long {
        val rate = if (myCurrency.rate != null) myCurrency.rate!!.toDouble() else 100.0
        var account = (PayUtils.getNumber(amount!!, rate).toDouble() * 100).toLong()
        Log.d("支付", "---account==$account;;")
        // currencies without decimals are rounded up to a whole unit
        if (myCurrency.hasNoDecimals()) {
            account = (ceil(PayUtils.getNumber(amount, rate).toDouble()) * 100).toLong()
        }
        return account
    }

    /**
     * 积分充值
     * */
    fun rechargePoint(params: java.util.HashMap<String, String>) {
        // Loading is shown before the IO call and hidden in finally, so it closes on both success
        // and failure. A failure posts null.
        viewModelScope.launch {
            showLoading()
            try {
                val responseBean = withContext(Dispatchers.IO) {
                    apiCall(params)
                }
                payResponse.postValue(responseBean as PayResponse?)
            } catch (e: Exception) {
                e.printStackTrace()
                payResponse.postValue(null)
            } finally {
                hideLoading()
            }
            Log.d("支付", "rechargePoint:" + payResponse.value.toString())
        }
    }

    /**
     * Hands the order id to its check class, which runs in viewModelScope.
     */
    fun checkWxPayResult(payOrderId: String) {
        viewModelScope.launch {
            LiveViewerViewModelCheckWxPayResultClosure(payOrderId, this@LiveViewerViewModel)(this)
        }
    }

    /**
     * The result is exposed through addLiveMember, which is nullable.
     */
    fun addLiveMember(uid: String, liveId: Long) {
        viewModelScope.launch {
            LiveViewerViewModelAddLiveMemberClosure(uid, liveId, this@LiveViewerViewModel)(this)
        }
    }

    var gson = Gson()


}
