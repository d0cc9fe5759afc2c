/*
 * Runs the app's home-screen network and messaging work and publishes each outcome through a
 * LiveData field that other screens observe. Most public methods launch a coroutine in
 * viewModelScope, move the request onto Dispatchers.IO, then post the result, or null or false on
 * failure, to one of the fields below. Some results are also written to MMKV preferences, the
 * local friend database or EventBus. For payments, createPointOrder builds a signed parameter map
 * that the caller passes to rechargePoint, whose response lands in payResponse. Friend requests
 * and offline notices go out over MQTTHelper instead of the HTTP Api.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.apiCallNoTips
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.PayUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.events.DistributorApplyEvent
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureTranslateViewModel
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.data.bean.Message
import com.mirevel.baiguotong.modules.data.bean.PayAccount
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.history.BaseBean
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.im.mqtt.MqttMessageHandler
import com.mirevel.baiguotong.modules.im.ui.model.GroupInfoBean
import com.mirevel.baiguotong.modules.live.beans.BloggerInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveInfoState
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorBean
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.modules.pay.util.PayDigestUtil
import com.mirevel.baiguotong.user.bean.IpServiceBean
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.PinyinUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.mirevel.baiguotong.utils.oss.OssBeanData
import common.velmevel.util.SPUtil
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MainViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : CaptureTranslateViewModel() {

    /**
     * Writable source for mUser, which hands observers only the read-only LiveData view.
     */
    internal val _user = MutableLiveData<User>()
    var mUser: LiveData<User> = _user

    var bloggerInfo: MutableLiveData<BloggerInfoBean> = MutableLiveData()

    var liveInfoState: MutableLiveData<LiveInfoState> = MutableLiveData()

    var liveInfoBean: MutableLiveData<LiveInfoBean> = MutableLiveData()

    /**
     * Receives the rechargePoint response, or null when the request threw.
     */
    var payResponse: MutableLiveData<PayResponse> = MutableLiveData()

    var payIsSuccessful: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set to true only after OSS credentials were received and cached by getOssKey; false on any
     * other outcome.
     */
    var ossKeySuccess: MutableLiveData<Boolean> = MutableLiveData()

    var wxPayRespCode: MutableLiveData<Int> = MutableLiveData()

    var myPayAccount: MutableLiveData<PayAccount> = MutableLiveData()

    /**
     * Holds the plan balances from getBoughtList; null stands for both failure and an empty list.
     */
    val myServiceBalance = MutableLiveData<List<PlanBalance>>()

    val groupInfoBean = MutableLiveData<GroupInfoBean>()

    /**
     * True when at least one unread message is not an agency application.
     */
    val unReadMessage = MutableLiveData<Boolean>()

    var agencyApplyResult: MutableLiveData<DistributorBean> = MutableLiveData()

    /**
     * 获取通话漏接记录
     */
    fun getCallInMissedList(uid: String) {
        viewModelScope.launch {
            MainViewModelGetCallInMissedListClosure(uid).invoke(this)
        }
    }

    fun checkMqttStatus() {
        viewModelScope.launch {
            mqttStatusBody()
        }
    }

    fun login(params: HashMap<String, String>) {
        viewModelScope.launch {
            MainViewModelLoginClosure(params, this@MainViewModel).invoke(this)
        }
    }

    /**
     * 获取本机OSS密钥
     */
    fun getOssKey() {
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            val id = MQTTHelper.uid
            map["id"] = id
            // The closure takes the user id map and runs on the IO dispatcher; the result is
            // checked back on the launching context.
            val responseResult =
                withContext(Dispatchers.IO, MainViewModelGetOssKeyApiCallClosure(null, map))
            if (responseResult.okData()) {
                // Written to OSS_ISVALID_TOKEN in the finally block, so the flag is reset to false
                // if anything after the first write throws.
                var tokenCached = false
                try {
                    val ossBeanData =
                        responseResult.data as OssBeanData?
                    var credentials = ossBeanData?.credentials
                    if (credentials != null) {
                        // Stamps the credentials to expire 3,300,000 ms (55 minutes) after the
                        // current time, so readers of the cached copy can tell when it is stale.
                        credentials.expirationTime = System.currentTimeMillis() + (3300000)
                        // 缓存下来
                        MMKVPreferencesUtils.putParcelableCode(
                            MMKVConstant.OSS_BEAN_UPDATA,
                            credentials as Parcelable
                        )
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.OSS_ISVALID_TOKEN, true)
                        tokenCached = true
                        SPUtil.put("ossToken",true)
                        ossKeySuccess.postValue(true)
                        Log.d("ossToken", "--------AAA")
                    } else
                        ossKeySuccess.postValue(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ossKeySuccess.postValue(false)
                } finally {
                    // Runs on success and on exception, leaving OSS_ISVALID_TOKEN equal to whether
                    // caching actually finished.
                    MMKVPreferencesUtils.putBoolean(MMKVConstant.OSS_ISVALID_TOKEN, tokenCached)
                }
            } else
                ossKeySuccess.postValue(false)
        }
    }

    fun getOffLine() {
        val jsonObject = JSONObject()
        jsonObject["type"] = "0"
        // Publishes a type "0" message on the offline topic; it is sent at once and does not wait
        // for any result.
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/posts/postsOffLine", 1)
    }

    fun exit() {
        viewModelScope.launch {
            val map = HashMap<String, String>().apply {
                put("userId", MQTTHelper.uid)
            }
            try {
                // Loading is shown before the request and hidden in finally, so the indicator is
                // cleared even when the call throws.
                showLoading()
                val responseResult = withContext(Dispatchers.IO) {
                    MainViewModelExitApiCallClosure(null, map).invoke(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                hideLoading()
            }
        }
    }

    fun checkWhiteUser() {
        viewModelScope.launch {
            MainViewModelCheckWhiteUserClosure().invoke(this)
        }
    }

    fun getBloggerInfo(bloggerId: String) {
        viewModelScope.launch {
            MainViewModelGetBloggerInfoClosure(bloggerId, this@MainViewModel).invoke(this)
        }
    }

    fun getInfoByLive(uid: String, liveId: String) {
        viewModelScope.launch {
            var responseResult = withContext(Dispatchers.IO) {
                MainViewModelGetInfoByLiveApiCallClosure(null, uid, liveId).invoke(this)
            }
            if (responseResult.okData()) {
                // A failed lookup posts null, so observers must treat null as "no live state" and
                // not keep the old value.
                liveInfoState?.postValue(responseResult.data as LiveInfoState?)
            } else {
                liveInfoState?.postValue(null)
            }
        }
    }

    fun getLiveInfo(liveId: String) {
        // Unlike most methods here, this one launches directly on the IO dispatcher, so the
        // closure runs entirely off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            MainViewModelGetLiveInfoClosure(liveId, this@MainViewModel).invoke(this)
        }
    }

    fun pointPay(uid: String, amount: Int, liveId: String, bloggerId: String) {
        viewModelScope.launch {
            MainViewModelPointPayClosure(uid, bloggerId, amount, liveId, this@MainViewModel).invoke(this)
        }
    }

    fun getPayAccount() {
        viewModelScope.launch {
            try {
                // The request is made without withContext, and its result is cast to BaseBean; a
                // failed cast or request lands in the catch block and posts null.
                var responseResult = Api.get().getPayAccount(UserUtils.getUid())
                responseResult as BaseBean
                Log.d("通用点数--->", GsonTools().toJson(responseResult.content).toString())
                myPayAccount?.postValue(responseResult.content)
            } catch (e: Exception) {
                e.printStackTrace()
                myPayAccount?.postValue(null)
            }
        }
    }

    fun createPointOrder(
        amount: Double?,
        payMethod: PayMethod?,
        myCurrency: Currency,
        subject: String,
        body: String,
        myDiscount: Discount?,
        address: String,
        liveId: String,
        bloggerId: String,
    ): HashMap<String, String> {
        //支付请求生网络订单
        val jsonObject = JSONObject()
        jsonObject["uid"] = MQTTHelper.uid
        // Points are whole currency units times 100, with the fraction dropped: an amount of 12.7
        // gives 12 * 100 = 1200; a null amount stores null.
        jsonObject["point"] = if (amount != null) amount.toInt() * 100 else null
        jsonObject["mchId"] = "10000000"
        // The current time in milliseconds serves as the merchant order number, so two orders
        // built in the same millisecond share a number.
        jsonObject["mchOrderNo"] = "" + System.currentTimeMillis()
        jsonObject["channelId"] =
            if (payMethod?.payChannel == "CREDIT_CARD") "BRAINTREE" else payMethod?.payChannel.toString()
        // money2cent dereferences amount with !!, so this call throws if amount is null.
        jsonObject["amount"] = money2cent(amount, myCurrency)
        jsonObject["currency"] = myCurrency.currency.toString()
        jsonObject["clientIp"] = address
        jsonObject["device"] = "Android"
        jsonObject["subject"] = subject
        jsonObject["body"] = body
        jsonObject["notifyUrl"] = "http://production.payhost.example:8765/getPayAccount"
        jsonObject["param1"] = ""
        jsonObject["param2"] = ""
        // Live, blogger and discount ids travel as a nested JSON string in the extra field, not as
        // top-level order fields.
        val map = JSONObject()
        map["liveId"] = liveId
        map["bloggerId"] = bloggerId
        // discountId is added only when the discount and its id are both present.
        if (myDiscount != null && myDiscount.id != null) {
            map["discountId"] = myDiscount.id?.toInt()
        }
        jsonObject["goodsType"] = "1"//充值商品
        jsonObject["extra"] = map.toJSONString()
        Log.d("传入的参数", map.toJSONString())
        // The signature covers every field set above, so any field added after this line would be
        // outside the signed content.
        jsonObject["sign"] = PayDigestUtil.getSign(jsonObject, "<PAY_SIGN_KEY>")
        val params = HashMap<String, String>()
        // The whole signed order is sent as one JSON string under the single key "params".
        params["params"] = jsonObject.toJSONString()
        return params
    }

    /**
     * 金额按汇率换算后转为以分为单位
     * @param amount Double 以元为单位的金额
     * @return Long 以分为单位的金额
     */
    private fun money2cent(amount: Double?, myCurrency: Currency): Long {
        // A currency without a rate falls back to 100.0 before conversion.
        val rate = myCurrency.rate?.toDouble() ?: 100.0
        // 金额转化为分为单位
        var account: Long =
            (100 * PayUtils.getNumber(amount!!, rate).toDouble()).toLong()
        Log.d("支付", "---account==$account;;")
        // For currencies with no minor unit the converted value is rounded up first, so 12.3
        // becomes 13 and then 1300, never a fractional unit.
        if (myCurrency.hasNoDecimals()) { // 如果币种是一元就是整数的币种之列
            // 向上取整，只允许最小单位就是元
            account =
                (100 * ceil(PayUtils.getNumber(amount, rate).toDouble())).toLong()
        }
        return account
    }

    fun rechargePoint(params: HashMap<String, String>) {
        viewModelScope.launch {
            showLoading()
            try {
                val responseResult = withContext(Dispatchers.IO) {
                    // Takes the map returned by createPointOrder; the request runs on IO while
                    // loading is shown.
                    MainViewModelRechargePointApiCallSpecialClosure(params).invoke(this)
                }
                // A returned response is posted as is; only an exception leads to null.
                payResponse?.postValue(responseResult)
            } catch (e: Exception) {
                e.printStackTrace()
                payResponse?.postValue(null)
            } finally {
                hideLoading()
            }
            Log.d("支付", "rechargePoint:" + payResponse.value.toString())
        }
    }

    fun checkWxPayResult(payOrderId: String) {
        viewModelScope.launch {
            MainViewModelCheckWxPayResultClosure(payOrderId, this@MainViewModel).invoke(this)
        }
    }

    fun deleteOcrFileImg(path: String) {
        viewModelScope.launch {
            MainViewModelDeleteOcrFileImgClosure(path).invoke(this)
        }
    }

    fun getBoughtList() {
        viewModelScope.launch {
            try {
                val map = HashMap<String, String>()
                map["os"] = "Android"
                map["userId"] = UserUtils.getUid()
                val responseResult = withContext(Dispatchers.IO) {
                    MainViewModelGetBoughtListApiCallClosure(null, map).invoke(this)
                }
                // Posts the list only when the call succeeded and returned at least one entry; an
                // empty list is reported as null.
                if (responseResult.okData() && !(responseResult.data as List<*>?).isNullOrEmpty()) {
                    myServiceBalance?.postValue(responseResult.data as List<PlanBalance>)
                } else {
                    myServiceBalance?.postValue(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                myServiceBalance?.postValue(null)
            }
        }
    }

    fun getVoiceTtsAllName() {
        viewModelScope.launch(Dispatchers.IO) {
            MainViewModelGetVoiceTtsAllNameClosure().invoke(this)
        }
    }

    fun managerPosition() {
        viewModelScope.launch(Dispatchers.IO) {
            // Forwards each recorded burial point in order, then clears the store; the clear also
            // runs when the list was empty.
            val points = ManagePoint.getListBasicInfo()
            if (points.isNotEmpty()) {
                points.forEachIndexed { _, basicInfo ->
                    addBurialPoints(basicInfo.type, basicInfo.name)
                }
            }
            ManagePoint.clearPoint()
        }
    }

    fun getIp() {
        viewModelScope.launch {
            val entity: IpServiceBean? = withContext(Dispatchers.IO) {
                MainViewModelGetIpApiCallSpecialClosure().invoke(this)
            }
            if (entity != null) {
                // Any non-empty country code other than "CN" is stored as "HK"; a null or empty
                // code leaves the stored country unchanged while the IP info is still saved.
                if (!entity.countryCode.isNullOrEmpty()) {
                    MMKVPreferencesUtils.putString(
                        MMKVConstant.MQTT_COUNTRY,
                        if (entity.countryCode == "CN") "CN" else "HK"
                    )
                }
                LoginManage.saveIpInfo(entity)
            } else {
                // A null lookup result goes to the fallback in errorIp instead of saving anything.
                errorIp()
            }

        }
    }

    private fun errorIp() {
        viewModelScope.launch {
            MainViewModelErrorIpClosure().invoke(this)
        }
    }

    private fun upDataRate() {
        viewModelScope.launch {
            MainViewModelUpDataRateClosure().invoke(this)
        }
    }

    fun uploadUid(params: HashMap<String, String>) {
        viewModelScope.launch {
            MainViewModelUploadUidClosure(params).invoke(this)
        }
    }

    fun checkUnReadMessage() {
        // The outer coroutine already runs on IO, so the inner withContext does not change
        // threads.
        viewModelScope.launch(Dispatchers.IO) {
            val param = HashMap<String, String>().apply {
                put("uid", UserUtils.getUid())
                put("uiLang", AppUtil.languageType)
            }
            val data = withContext(Dispatchers.IO) {
                apiCallNoTips { Api.get().getMessageList(param.toRequestBody()) }
            }
            val newList = arrayListOf<Message>()
            val builder = StringBuilder()
            // Only items with status "0" count; agency applications ("agencyByApp") are split from
            // all other unread messages.
            if (data.okData() && !data.data.isNullOrEmpty()) {
                data.data?.forEach {
                    if (it.status == "0" && it.extendfield == "agencyByApp")
                        // Ids are joined with a trailing comma: unread agency items 5 and 9 give
                        // "5,9,".
                        builder.append(it.id).append(",")
                    if (it.status == "0" && it.extendfield != "agencyByApp")
                        newList.add(it)
                }
            }
            val rank = builder.toString()
            if (rank.isNotEmpty()) {
                // The event is posted only when at least one unread agency application exists.
                EventBus.getDefault().post(DistributorApplyEvent(null, true, builder.toString()))
            }
            // Agency applications alone never set the unread flag; only the other status-"0"
            // messages do.
            unReadMessage.postValue(newList.isNotEmpty())
        }
    }

    fun joinVideoAndAudioCall(masterId: String,context:Context) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                MainViewModelJoinVideoAndAudioCallApiCallClosure(null, masterId).invoke(this)
            }
            if (response.okData()){
                groupInfoBean?.postValue(response.data as GroupInfoBean?)
            }else{
                // The failure toast needs the main thread, so it gets its own launch on
                // Dispatchers.Main while null is posted right after.
                viewModelScope.launch(Dispatchers.Main) {
                    MainViewModelJoinVideoAndAudioCallMsgToastClosure(response, context).invoke(this)
                }
                groupInfoBean.postValue(null)
            }
        }
    }

    fun autoAddFriend(friendId: String?, onResult: (Boolean) -> Unit) {
        val jsonObject: JSONObject = JSONObject()
        // The current time in milliseconds doubles as the request id carried in the message.
        val uid = System.currentTimeMillis().toString()
        jsonObject["friendId"] = friendId
        jsonObject["id"] = uid
        // The shared addRequestId slots are filled with the request id and friend before
        // publishing, so they are already set when a reply comes back.
        MqttMessageHandler.addRequestId[0] = uid
        MqttMessageHandler.addRequestId[1] = friendId
        MQTTHelper.getInstance()
            .pub(uid, jsonObject.toJSONString(), "/friend/autoAddFriend", 2, autoAddFriendCallback(onResult))
    }

    suspend fun getUserInfo(uid: String?): ResponseResult<JSONObject>  {

        val param = HashMap<String, String?>()
        // The given uid is sent under the userName key.
        param["userName"] = uid
        return Api.get().getUserInfo(param.toRequestBody())
    }

    /**
     * Accepts two response shapes: one with the user fields nested under appUserInf, one with them
     * at the top level. The built friend is also inserted into the local friend database on every
     * call.
     */
    fun parseFriendInfo(jsonObject: JSONObject, uid: String, friendId: String): FriendListData {
        val friend = FriendListData()
        if (jsonObject.containsKey("appUserInf")) {
            val appUser = jsonObject.getJSONObject("appUserInf")
            friend.uiLang = appUser.getString("uiLang")
            friend.userName = appUser.getString("userName")
            friend.avatar = appUser.getString("avatar")
            friend.uid = friendId
            friend.userId = friendId
            friend.imSpeechLang = appUser.getString("imSpeechLang")
            friend.roleId = appUser.getInteger("roleId")
            friend.lastLoginTime = appUser.getString("lastLoginTime")
            // In the nested shape an empty remark is skipped here, but the top-level remark check
            // below copies the remark whenever the key exists, even if it is empty.
            if (jsonObject.containsKey("remark")) {
                if (!TextUtils.isEmpty(jsonObject.getString("remark"))) {
                    friend.remark = jsonObject.getString("remark")
                }
            }
            // Without a non-empty nickname, userName is set again to the same value and nickname
            // keeps whatever FriendListData starts with.
            if (appUser.containsKey("nickname") && !TextUtils.isEmpty(appUser.getString("nickname"))) {
                friend.nickname = appUser.getString("nickname")
            } else {
                friend.userName = appUser.getString("userName")
            }
        } else {
            friend.uiLang = jsonObject.getString("uiLang")
            friend.userName = jsonObject.getString("userName")
            friend.avatar = jsonObject.getString("avatar")
            friend.uid = friendId
            friend.userId = friendId
            friend.imSpeechLang = jsonObject.getString("imSpeechLang")
            if (jsonObject.containsKey("nickname") && !TextUtils.isEmpty(jsonObject.getString("nickname"))) {
                friend.nickname = jsonObject.getString("nickname")
            } else {
                friend.userName = jsonObject.getString("userName")
            }
        }
        if (jsonObject.containsKey("countryFlag")) {
            friend.countryUrl = jsonObject.getString("countryFlag")
        }
        if (jsonObject.containsKey("remark")) {
            friend.remark = jsonObject.getString("remark")
        }
        if (jsonObject.containsKey("id")) {
            friend.id = jsonObject.getString("id")
        }
        if (jsonObject.containsKey("isDelete")) {
            friend.isDelete = jsonObject.getString("isDelete")
        }
        if (jsonObject.containsKey("onLineStatus")) {
            friend.onLineStatus = jsonObject.getString("onLineStatus")
        }
        // Both ids are forced to friendId after parsing, overriding any id fields taken from the
        // JSON.
        friend.userId = friendId
        friend.friendId = friendId
        // unionId is friendId followed by the uid argument: friend "42" and uid "7" give "427".
        friend.unionId = "$friendId$uid"
        friend.type = "1"
        // 取拼音首字母
        val name = if (TextUtils.isEmpty(friend.nickname)) friend.userName else friend.nickname
        // The pinyin source is the remark if non-empty, else the nickname if non-empty, else
        // userName.
        val pinyin =
            PinyinUtil.getPinyin(if (TextUtils.isEmpty(friend.remark)) name else friend.remark)
        // Reads the first character, so an empty pinyin string throws here.
        val firstLetter = pinyin[0].toString()
        val pttern = "[a-zA-Z]+"
        // Latin letters are kept as the initial and anything else groups under "#": "zhang" gives
        // "z", "123" gives "#".
        val initial = if (Regex(pttern).matches(firstLetter)) firstLetter else "#"
        friend.pinYin = pinyin
        friend.initials = initial
        // 存入数据库
        FriendDBHelper.getInstance().insertFriend(friend)
        return friend
    }

    fun checkIsFriend(friendId: String?): FriendListData? {
        // A null or empty id returns null without touching the database.
        if (!friendId.isNullOrEmpty()) {
            return FriendDBHelper.getInstance().queryById(friendId)
        } else {
            return null
        }
    }

    fun agencyApply(context: Context, teamId: String = "") {
        viewModelScope.launch {
            agencyApplyBody(teamId, context)
        }
    }

    suspend fun exitLive(liveId: String?): ResponseResult<Any> {
        // A null liveId is sent as an empty string, and the result is returned to the suspended
        // caller without posting to any LiveData.
        return withContext(Dispatchers.IO) {
            MainViewModelExitLiveApiCallClosure(null, liveId.orEmpty()).invoke(this)
        }
    }
}
