/*
 * Declares the Retrofit service for the app's backend: each suspend method maps one HTTP endpoint
 * to a call that Retrofit turns into an OkHttp request at runtime. Most methods take a
 * caller-built RequestBody and decode the reply into a ResponseResult envelope. A few use the
 * BaseData, BaseBean, ResultList or ResultListResponse envelopes instead, or return a raw
 * Response, a ResponseBody or a bare bean. Relative paths resolve against the base URL set on the
 * Retrofit instance, while absolute URLs in an annotation or passed through @Url replace that
 * base. The interface fixes no body fields, so the caller decides the shape of each JSON request,
 * and the interface itself holds no state between calls.
 */
package com.mirevel.baiguotong.api

import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.bind.bean.BindPhoneBean
import com.mirevel.baiguotong.common_utils.LanBean
import com.mirevel.baiguotong.events.SuiteQuotaBean
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.hotwords.data.SystemFieldListData
import com.mirevel.baiguotong.modules.bean.VipInfoBean
import com.mirevel.baiguotong.modules.chat.ChatVideoBean
import com.mirevel.baiguotong.modules.clone_video.CloneVideoBean
import com.mirevel.baiguotong.modules.clone_video.QuotaRecordBean
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.bean.ChargeDetail
import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.data.bean.Message
import com.mirevel.baiguotong.modules.data.bean.PayAccount
import com.mirevel.baiguotong.modules.data.bean.RemainingDurationBean
import com.mirevel.baiguotong.modules.data.bean.TextTranslationData
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.bean.VipBean
import com.mirevel.baiguotong.modules.file.model.FileTranslate
import com.mirevel.baiguotong.modules.history.BaseBean
import com.mirevel.baiguotong.modules.home.model.Advertisement
import com.mirevel.baiguotong.modules.im.ui.model.GroupInfoBean
import com.mirevel.baiguotong.modules.im.ui.model.RobotQuestionBean
import com.mirevel.baiguotong.modules.interpreter.bean.InterpreterHistoryResp
import com.mirevel.baiguotong.modules.interpreter_reservation.InterpreterOrderBean
import com.mirevel.baiguotong.modules.language.LanguageBean
import com.mirevel.baiguotong.modules.live.beans.AddLiveMember
import com.mirevel.baiguotong.modules.live.beans.AmountBean
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.modules.live.beans.BloggerInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveInfoState
import com.mirevel.baiguotong.modules.login.bean.AdvertisementSplash
import com.mirevel.baiguotong.modules.login.bean.RelationDetailsBean
import com.mirevel.baiguotong.modules.me.ambassador.bean.CommissionInfoList
import com.mirevel.baiguotong.modules.me.ambassador.bean.RankingBean
import com.mirevel.baiguotong.modules.me.ambassador.bean.SpreaderInfoList
import com.mirevel.baiguotong.modules.me.ambassador.bean.SubordinateInfo
import com.mirevel.baiguotong.modules.me.ambassador.bean.WithdrawDetail
import com.mirevel.baiguotong.modules.me.bean.ARRecord
import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.modules.me.bean.CardBean
import com.mirevel.baiguotong.modules.me.bean.Tariff
import com.mirevel.baiguotong.modules.me.distributor.bean.CommissionDetailBean
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorBean
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorLink
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorTeamBean
import com.mirevel.baiguotong.modules.me.distributor.bean.MallListBean
import com.mirevel.baiguotong.modules.me.distributor.bean.RebateRatioBean
import com.mirevel.baiguotong.modules.me.distributor.bean.WithdrawListBean
import com.mirevel.baiguotong.modules.offline.model.DownLoadUrl
import com.mirevel.baiguotong.modules.offline.model.OfflineCheckResp
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo
import com.mirevel.baiguotong.modules.pay.bean.Discount
import com.mirevel.baiguotong.modules.pay.bean.PayResponse
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.bean.WxPayResult
import com.mirevel.baiguotong.modules.simultaneous.bean.ServiceNode
import com.mirevel.baiguotong.modules.summary.bean.ChatFiveIMBean
import com.mirevel.baiguotong.modules.summary.bean.ChatModelTypeBean
import com.mirevel.baiguotong.modules.summary.bean.OpenAIResp
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import com.mirevel.baiguotong.modules.teleconferencing.entity.UrlBean
import com.mirevel.baiguotong.modules.teleconferencing.model.CallZoomMeetingResp
import com.mirevel.baiguotong.modules.translate.data.TranslatorSupplier
import com.mirevel.baiguotong.modules.voip.bean.CallInMissed
import com.mirevel.baiguotong.modules.voip.bean.ShareBean
import com.mirevel.baiguotong.modules.voip.bean.ShareDetailBean
import com.mirevel.baiguotong.modules.voip.bean.SubscribeInfo
import com.mirevel.baiguotong.modules.voip.bean.TariffDetail
import com.mirevel.baiguotong.room_db.tts_support.VoiceBean
import com.mirevel.baiguotong.user.bean.ARScanCodeBean
import com.mirevel.baiguotong.user.bean.IpServiceBean
import com.mirevel.baiguotong.user.bean.QuestionBean
import com.mirevel.baiguotong.utils.oss.OssBeanData
import com.mirevel.baiguotong.voskoffline.VoskDownLoadUrl

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Implemented at runtime by the proxy that Retrofit.create returns, and every method is suspend,
 * so each call must run inside a coroutine. For methods that do not return Response<...>, a
 * non-2xx status throws HttpException and a transport failure throws IOException, so callers need
 * try/catch. Methods returning Response<...> do not throw on HTTP errors: they hand back the
 * status code and error body for the caller to check. Each envelope type is decoded by whatever
 * converter factory is registered on the Retrofit instance.
 */
interface IApi {

    /**
     * The RequestBody is passed through unchanged, so the credential fields and their encoding are
     * fixed entirely at the call site. The User payload arrives inside ResponseResult.
     */
    @POST("iTourUser/login")
    suspend fun login(@Body body: RequestBody): ResponseResult<User>

    /**
     * Decodes the same User type as login, so code that stores the signed-in user can take either
     * result.
     */
    @POST("iTourUser/signUp")
    suspend fun registerPhone(@Body body: RequestBody): ResponseResult<User>

    /**
     * The payload is typed Any, so no model class is bound; anything read from it beyond the
     * envelope has to be cast by the caller.
     */
    @POST("iTourUser/checkVerifyCode")
    suspend fun checkVerifyCode(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/resetPassword")
    suspend fun resetPassword(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Posts to the gateway path, which is a different endpoint from getrefreshTime under
     * keymanager/app/translate, although both return an untyped payload.
     */
    @POST("gateway/refreshToken")
    suspend fun refreshToken(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/getMessageList")
    suspend fun getMessageList(@Body body: RequestBody): ResponseResult<List<Message>>

    /**
     * Takes its filter in the body, while getPriceWithTargetNumber below sends its inputs as query
     * parameters.
     */
    @POST("keymanager/getPriceWithService")
    suspend fun getPriceWithService(@Body body: RequestBody): ResponseResult<List<Tariff>>

    /**
     * A POST with no body: both values go into the query string, and Retrofit URL-encodes them, so
     * callers pass raw text and not pre-encoded text.
     */
    @POST("keymanager/getPriceWithTargetNumber")
    suspend fun getPriceWithTargetNumber(
        @Query("targetNumber") targetNumber: String,
        @Query("translated") translated: String,
    ): ResponseResult<TariffDetail>

    /**
     * Shares its request style and its List<Message> result type with getMessageList; only the
     * path differs.
     */
    @POST("iTourUser/updateMessageList")
    suspend fun updateMessageList(@Body body: RequestBody): ResponseResult<List<Message>>

    @POST("iTourUser/getVipInfo")
    suspend fun getVipInfo(@Body body: RequestBody): ResponseResult<List<VipInfoBean>>

    @POST("iTourWebsocket/getRecord")
    suspend fun getRecord(@Body body: RequestBody): ResponseResult<List<ARRecord>>

    @POST("iTourWebsocket/getRecordInfo")
    suspend fun getRecordInfo(@Body body: RequestBody): ResponseResult<List<ARRecordDetail>>

    /**
     * Returns a fastjson JSONObject rather than a model class, so every field is read by key at
     * the call site with no compile-time check of names or types.
     */
    @POST("iTourUser/getUserInfo")
    suspend fun getUserInfo(@Body body: RequestBody): ResponseResult<JSONObject>

    /**
     * The payload is a bare String, so any structure it carries is parsed by the caller.
     */
    @POST("iTourUser/getCardType")
    suspend fun getCardType(@Body body: RequestBody): ResponseResult<String>

    @POST("iTourUser/getDiscountRoll")
    suspend fun getDiscountRoll(@Body body: RequestBody): ResponseResult<List<Discount>>

    /**
     * The method name does not match the endpoint, which is rechargeCard, so search by path when
     * tracing server behaviour.
     */
    @POST("iTourUser/rechargeCard")
    suspend fun getRecharger(@Body body: RequestBody): ResponseResult<String>

    @POST("iTourUser/getVerifyCode")
    suspend fun getVerifyCode(@Body body: RequestBody): ResponseResult<Any>

    /**
     * getAd and getMarqueeAd both decode List<Advertisement> but hit different gateway paths.
     */
    @POST("gateway/getAdvertising")
    suspend fun getAd(@Body body: RequestBody): ResponseResult<List<Advertisement>>

    @POST("gateway/getAdvertisingWords")
    suspend fun getMarqueeAd(@Body body: RequestBody): ResponseResult<List<Advertisement>>

    @POST("gateway/getOssUrl")
    suspend fun getOssUrl(@Body body: RequestBody): ResponseResult<UrlBean>

    /**
     * Posts to the itourpay service; setOwnInfo below writes to the same service and returns an
     * untyped payload.
     */
    @POST("itourpay/getOwnInfo")
    suspend fun getOwnInfo(@Body body: RequestBody): ResponseResult<List<BasicInfo>>

    @POST("itourpay/getRechargeList")
    suspend fun getPurchaseRecord(@Body body: RequestBody): ResponseResult<List<ChargeDetail>>

    @POST("itourpay/setOwnInfo")
    suspend fun setOwnInfo(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Returns a single VipBean, while getVipInfo above returns a list of VipInfoBean from another
     * path.
     */
    @POST("iTourUser/getVipByUserId")
    suspend fun getVipByUserId(@Body body: RequestBody): ResponseResult<VipBean>

    @POST("itourpay/getCardDetail")
    suspend fun getCardDetail(@Body body: RequestBody): ResponseResult<List<CardBean>>

    @POST("iTourUser/getAccountByPhone")
    suspend fun getAccountByPhone(@Body body: RequestBody): ResponseResult<List<User>>

    @POST("iTourUser/getSuiteInfo")
    suspend fun getSuiteInfo(@Body body: RequestBody): ResponseResult<List<PlanItemDetail>>

    /**
     * Unlike most methods here, this one decodes into the BaseData envelope, not ResponseResult,
     * so status checks written for ResponseResult do not apply to it.
     */
    @POST("iTourUser/suite/purchaseTime")
    suspend fun rechargePlan(@Body body: RequestBody): BaseData<PayResponse>

    /**
     * Same BaseData<PayResponse> envelope as rechargePlan; only the path (suite/purchase against
     * suite/purchaseTime) differs.
     */
    @POST("iTourUser/suite/purchase")
    suspend fun rechargePlan2(@Body body: RequestBody): BaseData<PayResponse>

    /**
     * The method name differs from the path suite/getFreeAmount; the result is a list of
     * RemainingDurationBean.
     */
    @POST("iTourUser/suite/getFreeAmount")
    suspend fun getDuration(@Body body: RequestBody): ResponseResult<List<RemainingDurationBean>>

    @POST("iTourUser/suiteDetailAll")
    suspend fun getSuiteDetailAll(@Body body: RequestBody): ResponseResult<List<PlanBalance>>

    @POST("iTourUser/feedback")
    suspend fun feedback(@Body body: RequestBody): ResponseResult<Any>

    /**
     * The payload is an Int; the envelope must carry a number there for decoding to succeed.
     */
    @POST("iTourUser/lxArGlasses")
    suspend fun getArGlasses(@Body body: RequestBody): ResponseResult<Int>

    @POST("iTourUser/transfer")
    suspend fun checkWhiteUser(@Body body: RequestBody): ResponseResult<Any>

    /**
     * getBraintreeClientToken and getClientToken are separate itourpay paths, and both return the
     * token as a bare String.
     */
    @POST("itourpay/getBraintreeClientToken")
    suspend fun getBraintreeClientToken(@Body body: RequestBody): ResponseResult<String>

    @POST("itourpay/getClientToken")
    suspend fun getClientToken(@Body body: RequestBody): ResponseResult<String>

    @POST("itourpay/checkout")
    suspend fun checkout(@Body body: RequestBody): ResponseResult<String>

    /**
     * Retrofit adds these two entries as ordinary request headers with the given values; they
     * change nothing unless something in the OkHttp client reads them.
     */
    @POST("itourpay/googlepay")
    @Headers(
        "CONNECT_TIMEOUT:10000",
        "READ_TIMEOUT:10000")
    suspend fun googlePayCheckout(@Body body: RequestBody): ResponseResult<String>

    /**
     * Decodes the same ChargeDetail list type as getPurchaseRecord, from a different path.
     */
    @POST("itourpay/getTopUpByPoint")
    suspend fun getTopUpByPoint(@Body body: RequestBody): ResponseResult<List<ChargeDetail>>

    /**
     * Mapped to iTourUser/checkUser despite its name, and it returns an untyped payload.
     */
    @POST("iTourUser/checkUser")
    suspend fun forgotPassword(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/getDownloadUrl")
    suspend fun getDownSharUrl(@Body body: RequestBody): ResponseResult<String>

    /**
     * Despite the name, this calls iTourUser/userExist; the answer comes back as a BindPhoneBean.
     */
    @POST("iTourUser/userExist")
    suspend fun isBindPhone(@Body body: RequestBody): ResponseResult<BindPhoneBean>

    @POST("iTourVoip/getSubscribe")
    suspend fun iSubscribeTourVoip(@Body body: RequestBody): ResponseResult<SubscribeInfo>

    /**
     * Returns a list of CallInMissed; the body decides which records are asked for.
     */
    @POST("iTourVoip/getCallinMissedList")
    suspend fun getCallInMissedList(@Body body: RequestBody): ResponseResult<List<CallInMissed>>

    /**
     * A GET with no parameters, decoded into the BaseBean envelope rather than ResponseResult.
     */
    @GET("itourpay/getCurrencyList")
    suspend fun getCurrencyList(): BaseBean<List<Currency>>

    /**
     * Posts to getPayOrderInfo and decodes a WxPayResult.
     */
    @POST("itourpay/getPayOrderInfo")
    suspend fun checkWxOrder(@Body body: RequestBody): ResponseResult<WxPayResult>

    /**
     * The payload is a Boolean, so the envelope must hold true or false there for decoding to
     * succeed.
     */
    @POST("itourpay/checkGoogleSuite")
    suspend fun checkGoogleSuite(@Body body: RequestBody): ResponseResult<Boolean>

    // ------------------------ 合作商相关 -------- Start
    @POST("iTourAgency/api/agency/agencyApply")
    suspend fun agencyApply(@Body body: RequestBody): ResponseResult<DistributorBean>

    /**
     * This and the methods down to getPersonalRadio all sit under iTourAgency/api/agency;
     * getBalance and agencyApply both decode DistributorBean.
     */
    @POST("iTourAgency/api/agency/agencySignUp")
    suspend fun agencySignUp(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourAgency/api/agency/getBalance")
    suspend fun getBalance(@Body body: RequestBody): ResponseResult<DistributorBean>

    @POST("iTourAgency/api/agency/getMembers")
    suspend fun getMembers(@Body body: RequestBody): ResponseResult<List<DistributorTeamBean>>

    /**
     * Returns a list of WithdrawListBean; submitWithdraw below sends a request to the same service
     * and returns no typed payload.
     */
    @POST("iTourAgency/api/agency/getWithdrawList")
    suspend fun getWithdrawList(@Body body: RequestBody): ResponseResult<List<WithdrawListBean>>

    @POST("iTourAgency/api/agency/submitWithdraw")
    suspend fun submitWithdraw(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourAgency/api/agency/getShareLink")
    suspend fun getShareLink(@Body body: RequestBody): ResponseResult<DistributorLink>

    @POST("iTourAgency/api/agency/getAgencyProfit")
    suspend fun getCommissionList(@Body body: RequestBody): ResponseResult<List<CommissionDetailBean>>

    /**
     * Returns a list of RebateRatioBean from the getPersonalRadio path.
     */
    @POST("iTourAgency/api/agency/getPersonalRadio")
    suspend fun getPersonalRadio(@Body body: RequestBody): ResponseResult<List<RebateRatioBean>>


    // ------------------------ 合作商相关 -------- End

    @POST("iTourUser/restoreAccount")
    suspend fun restoreAccount(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/checkSmsLogin")
    suspend fun isSMSLogin(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/changePhoneNo")
    suspend fun updatePhone(@Body body: RequestBody): ResponseResult<Any>

    /**
     * The price comes back as an Int.
     */
    @POST("iTourFileManager/filePrice")
    suspend fun filePrice(@Body body: RequestBody): ResponseResult<Int>

    @POST("iTourFileManager/getFormat")
    suspend fun getFormat(@Body body: RequestBody): ResponseResult<String>

    /**
     * Both getFormat and delDocuments return their payload as a plain String.
     */
    @POST("iTourFileManager/delDocuments")
    suspend fun delDocuments(@Body body: RequestBody): ResponseResult<String>

    /**
     * This and the methods through getCouponNumber form the spreader group under iTourUser;
     * getCheckSpreader and getSubSpreaderDetail share the SubordinateInfo type, one single and one
     * as a list.
     */
    @POST("iTourUser/selCommissions")
    suspend fun getSelCommissions(@Body body: RequestBody): ResponseResult<CommissionInfoList>

    @POST("iTourUser/checkSpreader")
    suspend fun getCheckSpreader(@Body body: RequestBody): ResponseResult<SubordinateInfo>

    @POST("iTourUser/spreaderApply")
    suspend fun getSpreaderApply(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/spreadRankingList")
    suspend fun spreadRankingList(@Body body: RequestBody): ResponseResult<List<RankingBean>>

    @POST("iTourUser/subSpreaderDetail")
    suspend fun getSubSpreaderDetail(@Body body: RequestBody): ResponseResult<List<SubordinateInfo>>

    @POST("iTourUser/spreadWithdraw")
    suspend fun getSpreadWithdraw(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/spreadWithdrawDetail")
    suspend fun getSpreadWithdrawDetail(@Body body: RequestBody): ResponseResult<List<WithdrawDetail>>

    /**
     * The method name does not match the path, spreaderInfo; the payload is a SpreaderInfoList.
     */
    @POST("iTourUser/spreaderInfo")
    suspend fun getExperienceNumber(@Body body: RequestBody): ResponseResult<SpreaderInfoList>

    @POST("iTourUser/applyReward")
    suspend fun getExchangeNumber(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Unlike getExchangeNumber above, this returns a String payload.
     */
    @POST("iTourUser/applyCouponNumber")
    suspend fun getCouponNumber(@Body body: RequestBody): ResponseResult<String>

    /**
     * twsBind, unBind and unBindResult post to three separate paths; no order between them is
     * enforced here.
     */
    @POST("iTourUser/starrySkyIoTMatch")
    suspend fun twsBind(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Calls the notify path, sendStarrySkyIoTUnbindNotify, while unBindResult calls
     * starrySkyIoTUnbind.
     */
    @POST("iTourUser/sendStarrySkyIoTUnbindNotify")
    suspend fun unBind(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/starrySkyIoTUnbind")
    suspend fun unBindResult(@Body body: RequestBody): ResponseResult<Any>

    /**
     * A GET: the code travels URL-encoded in the query string and no body is sent.
     */
    @GET("iTourUser/scanQRSuccess")
    suspend fun scanQRSuccess(@Query("code") code: String): ResponseResult<Any>

    @POST("iTourUser/pairingCode")
    suspend fun pairingCode(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/submitRestoreApplication")
    suspend fun submitRestoreApplication(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/authenticationByPhone")
    suspend fun authenticationByPhone(@Body body: RequestBody): ResponseResult<Any>

    @POST("iTourUser/openInstallAddFriends")
    suspend fun openInstallAddFriends(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Returns a list of RelationDetailsBean from associatedAccount.
     */
    @POST("iTourUser/associatedAccount")
    suspend fun getAssociatedAccount(@Body body: RequestBody): ResponseResult<List<RelationDetailsBean>>

    /**
     * getShareCode and getShareFlag decode the same ShareBean type from different share paths, so
     * which fields are filled may differ by endpoint.
     */
    @POST("iTourUser/share/getShareCode")
    suspend fun getShareCode(@Body body: RequestBody): ResponseResult<ShareBean>

    @POST("iTourUser/share/getShareFlag")
    suspend fun getShareFlag(@Body body: RequestBody): ResponseResult<ShareBean>

    /**
     * getShareRankingList and getShareDetailList both yield List<ShareDetailBean> from different
     * paths.
     */
    @POST("iTourUser/share/getShareRanking")
    suspend fun getShareRankingList(@Body body: RequestBody): ResponseResult<List<ShareDetailBean>>

    @POST("iTourUser/share/getShareDetail")
    suspend fun getShareDetailList(@Body body: RequestBody): ResponseResult<List<ShareDetailBean>>

    /**
     * Returns a list of VoiceBean from the getVoiceType path under keymanager.
     */
    @POST("keymanager/app/translate/getVoiceType")
    suspend fun getVoiceType2(@Body body: RequestBody): ResponseResult<List<VoiceBean>>

    @POST("keymanager/app/translate/refreshToken")
    suspend fun getrefreshTime(@Body body: RequestBody): ResponseResult<Any>

    @POST("imserver/getReservation")
    suspend fun getReservation(@Body body: RequestBody): ResponseResult<InterpreterOrderBean>

    @POST("iTourUser/share/shareSuccess")
    suspend fun shareDialSuccess(@Body body: RequestBody): ResponseResult<Any>

    @POST
    suspend fun openAiTranslator(
        @Url url: String,
        @Body body: RequestBody,
    ): ResponseResult<Any>


    @FormUrlEncoded
    @POST("itourpay/pay/create_order")
    suspend fun rechargePoint(@FieldMap hashMap: HashMap<String, String>): PayResponse

    /**
     * Sends one form field named username and decodes into the BaseBean envelope.
     */
    @FormUrlEncoded
    @POST("itourpay/getPayAccount")
    suspend fun getPayAccount(@Field("username") account: String): BaseBean<PayAccount>

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segments
     * that are part of the base URL.
     */
    @GET("/iTourUser/getGlassCode")
    suspend fun getGlassCode(): ResponseResult<ARScanCodeBean>

    // Ai接口
    @POST("keymanager/app/translate/getLanSupportList")
    suspend fun getLanSupportList(@Body body: RequestBody): ResponseResult<List<LanguageBean>>

    //合成翻译
    @POST("microsoftOpen/openAITranslate")
    @Streaming
    suspend fun textTranslation(
        @Body data: RequestBody,
    ): Response<ResponseBody>

    /**
     * Posts to iTourHeadset and decodes a TextTranslationData.
     */
    @POST("iTourHeadset/headsetDictionaryTranslate")
    suspend fun translationText(@Body body: RequestBody): ResponseResult<TextTranslationData>

    //音视频翻译
    @POST("https://ai.service.example:8820/api/translateVideo")
    suspend fun translateVideo(@Body body: RequestBody): ResponseResult<Any>

    /**
     * Posts to the itourpay point-transfer path; the payload is untyped.
     */
    @POST("itourpay/starrySkyIoPointTransfer")
    suspend fun transferPoints(@Body data: RequestBody): ResponseResult<Any>

    @POST("keymanager/app/translate/getTranslator")
    suspend fun getTranslate(@Body data: RequestBody): ResponseResult<TranslatorSupplier>

    /**
     * Returns a list of ServiceNode from the KeyChoose path.
     */
    @POST("keymanager/app/translate/KeyChoose")
    suspend fun getTranslateServiceNode(@Body data: RequestBody): ResponseResult<List<ServiceNode>>

    /**
     * Returns an OssBeanData; what it contains is decided by the server.
     */
    @POST("keymanager/api/keymanager/key/getOssKey")
    suspend fun getOssKey(@Body body: RequestBody): ResponseResult<OssBeanData>

    /**
     * Despite its name, this calls the detect path; the detected result comes back as a String.
     */
    @POST("keymanager/app/translate/detect")
    suspend fun checkFileLanguage(@Body data: RequestBody): ResponseResult<String>

    @POST("microsoftOpen/demonstration/getVideoDemonstrations")
    suspend fun getVideoList(@Body data: RequestBody): ResponseResult<List<ChatVideoBean>>

    /**
     * A POST whose only input is the uid query parameter; Retrofit converts the Long with
     * toString.
     */
    @POST("iTourFileManager/getDocuments")
    suspend fun getDocuments(
        @Query("uid") uid: Long,
    ): ResponseResult<List<FileTranslate>>

    @POST("iTourFileManager/downloadDocuments")
    suspend fun downloadDocuments(
        @Header("fileId") filed: Long,
        @Header("type") type: String,
    ): ResponseBody

    /**
     * A GET whose paging values become query parameters. When countryCode is null, Retrofit leaves
     * that header out of the request.
     */
    @GET("mall/api/v1/index-infos")
    suspend fun getMallList(
        @Query("type") type: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("area") area: String,
        @Header("countryCode") countryCode: String?,
    ): ResponseResult<MallListBean>

    //生成二维码分享图片
    @GET("mall/api/v1/goods/generateGoodsImage")
    suspend fun generateGoodsImage(
        @Query("goodsId") goodsId: String,
        @Query("qrCodeText") qrCodeText: String,
        @Header("countryCode") countryCode: String?,
    ): Response<ResponseBody>

    //修改实时选项的语言
    @POST("iTourAgoraTranslate/updateLanguage")
    suspend fun updateLanguage(@Body data: RequestBody): ResponseResult<String>

    // 获取离线翻译资源包
    @POST("LxTranslator/offline/getOfflinePackageInfo")
    suspend fun getOfflineModels(@Body data: RequestBody): ResponseResult<List<OfflineModels>>

    // 返回vosk 离线语音识别模型下载链接
    @POST("microsoftOpen/app/getConfigInfos")
    suspend fun getVoskAsrDownUrlInfo(@Body data: RequestBody): ResponseResult<Array<VoskDownLoadUrl>>


    /**
     * This and the methods through getSoDownloadUrl share the LxTranslator/offline prefix;
     * getDownloadUrl and getSoDownloadUrl both return DownLoadUrl.
     */
    @POST("LxTranslator/offline/activate")
    suspend fun activateOffline(@Body data: RequestBody): ResponseResult<Any>

    /**
     * The payload is a list of strings, so the caller matches its entries by value.
     */
    @POST("LxTranslator/offline/checkAccess")
    suspend fun checkAccess(@Body data: RequestBody): ResponseResult<List<String>>

    @POST("LxTranslator/offline/getDownloadUrl")
    suspend fun getDownloadUrl(@Body data: RequestBody): ResponseResult<DownLoadUrl>

    @POST("LxTranslator/offline/getAllOfflinePackageInfo")
    suspend fun getAllOfflinePackageInfo(@Body data: RequestBody): ResponseResult<List<OfflineResources>>

    //离线按量付费接口
    @POST("LxTranslator/offline/pointPay")
    suspend fun offlinePointPay(@Body data: RequestBody): ResponseResult<Any>

    //license 检测
    @POST("LxTranslator/offline/check")
    suspend fun check(@Body data: RequestBody): ResponseResult<OfflineCheckResp>

    @POST("LxTranslator/offline/getSoDownloadUrl")
    suspend fun getSoDownloadUrl(@Body data: RequestBody): ResponseResult<DownLoadUrl>

    @Streaming
    @GET
    suspend fun downOfflineFile(
        @Url fileUrl: String,
        @Header(value = "authorization") authorization: String,
        @Header(value = "date") date: String,
    ): Response<ResponseBody>

    /**
     * Returns a SuiteQuotaBean from the keymanager suiteQuota path.
     */
    @POST("keymanager/suiteQuota")
    suspend fun suiteQuota(@Body data: RequestBody): ResponseResult<SuiteQuotaBean>

    /**
     * An absolute URL in the annotation, so this request goes to that host and port instead of the
     * base URL.
     */
    @POST("https://ai.service.example:8820/api/getRecord")
    suspend fun getRecordVideo(@Body body: RequestBody): ResponseResult<Any>

    // 获取音视频识别的列表
    @POST("https://ai.service.example:8820/api/getRecords")
    suspend fun getRecordsVideo(@Body data: RequestBody): ResponseResult<List<CloneVideoBean>>

    // 获取音视频识别的消耗点
    @POST("https://ai.service.example:8820/api/getQuota")
    suspend fun getQuotaRecordVideo(@Body body: RequestBody): ResponseResult<QuotaRecordBean>

    // 下载语音识别中的 AR 音频文件
    @Streaming
    @GET
    suspend fun downARAudionFile(@Url fileUrl: String, @Header("access_token") token: String, @Header("contextId") contextId: String): Response<ResponseBody>

    // 删除音视频识别中的记录
    @POST("https://ai.service.example:8820/api/deleteRecord")
    suspend fun deleteRecordVideo(@Body data: RequestBody): ResponseResult<Any>

    // 获取当前最后一条记录
    @POST("https://ai.service.example:8820/api/getRecordLast")
    suspend fun getRecordLast(@Body data: RequestBody): ResponseResult<CloneVideoBean>

    // 获取音视频最新一条记录
    @POST("https://ai.service.example/api/getRecordLatest")
    suspend fun getRecordLatestVideo(@Body data: RequestBody): ResponseResult<Any>

    // 下载音视频翻译的记录文件
    @POST("https://ai.service.example:8820/api/download")
    suspend fun downloadRecordVideo(@Body data: RequestBody): Response<ResponseBody>

    // 获取支持的语言列表
    @POST("keymanager/app/translate/getLanSupportList")
    suspend fun supportTts(@Body data: RequestBody): ResultListResponse<LanBean>

    //  获取hot words
    @POST("microsoftOpen/hotWord/getHotWord")
    suspend fun getHotWord(@Body data: RequestBody): ResponseResult<List<HotWordData>>

    //   添加 hot words
    @POST("microsoftOpen/hotWord/addHotWord")
    suspend fun addHotWord(@Body data: RequestBody): ResponseResult<Any>

    //    删除hot words
    @POST("microsoftOpen/hotWord/deleteHotWord")
    suspend fun deleteHotWord(@Body data: RequestBody): ResponseResult<Any>

    //  获取 系统指定的 hot words
    @POST("microsoftOpen/hotWord/getSystemField")
    suspend fun getSystemField(@Body data: RequestBody): ResponseResult<List<SystemFieldListData>>

    //  专业字段 设置
    @POST("microsoftOpen/hotWord/setHotField")
    suspend fun setHotField(@Body data: RequestBody): ResponseResult<Any>

    /**
     * The quota comes back as a String, so any number in it is parsed by the caller.
     */
    @POST("keymanager/getQuota")
    suspend fun getQuota(@Body data: RequestBody): ResponseResult<String>

    suspend fun googleTranslate(@Url url: String, @Body data: RequestBody): ResponseResult<String>

    /**
     * Each map key becomes a multipart part name and each value keeps its own content type.
     * Because HashMap has no defined order, the order of the parts is not fixed.
     */
    @Multipart
    @POST("statistic/uploadFiles")
    suspend fun uploadMultiFiles(@PartMap data: HashMap<String, RequestBody>): ResponseResult<String>

    @Multipart
    @POST("gateway/uploadFile")
    suspend fun uploadSingleFile(
        @Part file: MultipartBody.Part, @Part("id") id: RequestBody, @Part("type") type: RequestBody,
    ): ResponseResult<String>

    suspend fun loginUrl(@Url url: String, @Body data: RequestBody): ResponseResult<User>

    /**
     * getCloudHistoryList and uploadCloudHistoryList use the statistic service; only the read
     * returns a typed list of CloudRecord.
     */
    @POST("statistic/findHistory")
    suspend fun getCloudHistoryList(@Body data: RequestBody): ResponseResult<List<CloudRecord>>

    @POST("statistic/uploadHistory")
    suspend fun uploadCloudHistoryList(@Body data: RequestBody): ResponseResult<Any>

    /**
     * Returns the context id as a String.
     */
    @POST("statistic/billing/getServiceContextId")
    suspend fun getServiceContextId(@Body data: RequestBody): ResponseResult<String>

    @POST("microsoftOpen/advertisement/getAdvertisement")
    suspend fun getAdvertisement(@Body data: RequestBody): ResponseResult<List<AdvertisementSplash>>

    /**
     * This and the following imserver/live methods form the live group; createLive is a POST with
     * a body, while closeLive and exitLive are GETs with query parameters.
     */
    @POST("imserver/live/createLive")
    suspend fun createLive(@Body data: RequestBody): ResponseResult<LiveBean>

    /**
     * Takes liveId as a Long, while exitLive and getInfoByLive take it as a String; both end up as
     * text in the query.
     */
    @GET("imserver/live/closeLive")
    suspend fun closeLive(@Query("liveId") liveId: Long): ResponseResult<Any>

    @POST("imserver/live/getLiveInfo")
    suspend fun getLiveInfo(@Body data: RequestBody): ResponseResult<LiveInfoBean>

    /**
     * Both ids travel as query parameters; the result is a LiveInfoState.
     */
    @GET("imserver/live/getInfoByLiveIdAndUid")
    suspend fun getInfoByLive(@Query("uid") uid: String, @Query("liveId") liveId: String): ResponseResult<LiveInfoState>

    @POST("imserver/live/addLiveMember")
    suspend fun addLiveMember(@Body data: RequestBody): ResponseResult<AddLiveMember>

    @GET("imserver/live/exitLive")
    suspend fun exitLive(@Query("liveId") liveId: String): ResponseResult<Any>

    @POST("imserver/live/followBlogger")
    suspend fun clickFollowBlogger(@Body data: RequestBody): ResponseResult<Any>

    @POST("imserver/live/bloggerInfo")
    suspend fun bloggerInfo(@Body data: RequestBody): ResponseResult<BloggerInfoBean>

    /**
     * This and the other methods returning ResultList use that envelope rather than
     * ResponseResult, so list and status handling must match it.
     */
    @POST("imserver/live/getLiveList")
    suspend fun getLiveHistory(@Body data: RequestBody): ResultList<LiveInfoBean>

    @POST("imserver/live/followOrFansList")
    suspend fun followOrFansList(@Body data: RequestBody): ResultList<BloggerBean>

    @POST("imserver/live/searchBloggerInfo")
    suspend fun searchBloggerInfo(@Body data: RequestBody): ResultList<BloggerBean>

    /**
     * openAI, getOpenAiRoundsChat and getChatAi post to different microsoftOpen paths and decode
     * OpenAIResp, ChatFiveIMBean and a bare String.
     */
    @POST("microsoftOpen/openAI")
    suspend fun openAI(@Body data: RequestBody): ResponseResult<OpenAIResp>

    @POST("microsoftOpen/openAiRoundsChat")
    suspend fun getOpenAiRoundsChat(@Body data: RequestBody): ResponseResult<ChatFiveIMBean>

    /**
     * A GET with no parameters, returning the list of ChatModelTypeBean.
     */
    @GET("microsoftOpen/getModels")
    suspend fun getChatModelType(): ResponseResult<List<ChatModelTypeBean>>
    @POST("microsoftOpen/openAiChat")
     suspend fun getChatAi(@Body data: RequestBody): ResponseResult<String>

    /**
     * Despite the getAgentEvaluation path, it decodes an InterpreterHistoryResp.
     */
    @POST("imserver/getAgentEvaluation")
    suspend fun getAgentEvaluation(@Body data: RequestBody): ResponseResult<InterpreterHistoryResp>

    /**
     * This and the next three methods share the iTourVoipFs prefix; only callZoomMeeting and
     * changeLanguage return typed payloads.
     */
    @POST("iTourVoipFs/callZoomMeeting")
    suspend fun callZoomMeeting(@Body data: RequestBody): ResponseResult<CallZoomMeetingResp>

    @POST("iTourVoipFs/exitZoomMeeting")
    suspend fun exitZoomMeeting(@Body data: RequestBody): ResponseResult<Any>

    @POST("iTourVoipFs/reentryMeeting")
    suspend fun reentryMeeting(@Body data: RequestBody): ResponseResult<Any>

    @POST("iTourVoipFs/changeLanguage")
    suspend fun changeLanguage(@Body data: RequestBody): ResponseResult<String>

    @POST("imserver/live/applyForLive")
    suspend fun applyForLive(@Body data: RequestBody): ResponseResult<Any>

    /**
     * The imserver/live pointPay path is a separate endpoint from offlinePointPay under
     * LxTranslator/offline.
     */
    @POST("imserver/live/pointPay")
    suspend fun pointPay(@Body data: RequestBody): ResponseResult<Any>

    /**
     * Decoded into the ResultList envelope with AmountBean items.
     */
    @POST("imserver/live/incomeList")
    suspend fun getIncomeList(@Body data: RequestBody): ResultList<AmountBean>

    /**
     * A POST that declares no body: masterId is sent in the query string.
     */
    @POST("imserver/getTGroupInfo")
    suspend fun getTGroupInfo(@Query("masterId") masterId: String): ResponseResult<GroupInfoBean>

    @POST("microsoftOpen/question/getQuestionResearchList")
    suspend fun questionResearchList(@Body data: RequestBody): ResponseResult<List<QuestionBean>>

    @POST("microsoftOpen/question/addUserResearchInfo")
    suspend fun startUserResearchInfo(@Body data: RequestBody): ResponseResult<Any>

    /**
     * Returns an AmountInfo from the itourpay service.
     */
    @POST("itourpay/getAmountInfo")
    suspend fun getAmountInfo(@Body data: RequestBody): ResponseResult<AmountInfo>

    /**
     * Returns a list of RobotQuestionBean for the given body.
     */
    @POST("microsoftOpen/question/getQuestionByParentId")
    suspend fun getQuestionByParentId(@Body data: RequestBody): ResponseResult<List<RobotQuestionBean>>

    /**
     * The absolute URL bypasses the base URL, and the reply is a bare IpServiceBean with no
     * envelope, so its fields come straight from that service.
     */
    @GET("http://ip-api.com/json/")
    suspend fun getIp(): IpServiceBean

    /**
     * Decodes the same IpServiceBean as getIp, but wrapped in ResponseResult from the backend path
     * getLocationByIp.
     */
    @GET("microsoftOpen/getLocationByIp")
    suspend fun getErrorIp(): ResponseResult<IpServiceBean>

     /**
      * The payload is a String.
      */
     @POST("iTourFileManager/documentTranslationToSynchronization")
     suspend fun documentTranslation(@Body data: RequestBody): ResponseResult<String>

    /**
     * Posts to iTourAds and returns an untyped payload.
     */
    @POST("iTourAds/action/uploadUid")
    suspend fun uploadUid(@Body data: RequestBody): ResponseResult<Any>

}
