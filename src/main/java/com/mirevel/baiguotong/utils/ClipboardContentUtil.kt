/*
 * Routes a clipboard string to an action by testing it against a fixed series of link patterns in
 * order, so only the first match acts. Remote-translation links report the room id through
 * callbacks, and product and home links open MallActivity with values cut from the text.
 * Team-invite links are Base64-decoded and AES-decrypted before a join prompt, and meeting and
 * live links pass the raw string on. Values are cut by taking the text after 'key=' up to the next
 * '&'. Matched branches normally end with onClipResult, and unmatched text does nothing.
 */
package com.mirevel.baiguotong.utils

import android.content.Context
import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.mall.MallActivity
import common.velmevel.util.AesUtil

object ClipboardContentUtil {
    fun handleClipContent(
        content: String,
        context: Context,
        uid: String,
        onMasterIdResult: ((String?) -> Unit)? = null,
        onJoinResult: ((String) -> Unit)? = null,
        onClipResult: (() -> Unit)? = null,
        onAgencyApplyResult: ((String) -> Unit)? = null,
        onClipMeetingResult: ((String) -> Unit)? = null,
        onClipAppLiveResult: ((String) -> Unit)? = null
    ) {
        // All three markers must be present. For text ending in
        // share?room=123&sourceLan=zh&destLan=en, masterId is 123, the part between 'room=' and
        // the next '&'.
        if (content.contains("shareChat/share?room")&&content.contains("sourceLan")&&content.contains("destLan")){
            //分享远程翻译
            //获取id
            val masterId = content.substringAfter("room=").substringBefore("&")
            Log.d("获取当前的ID", "masterId==$masterId")
            // An empty id or the caller's own uid gives onMasterIdResult null and goes no further.
            if (masterId.isNotEmpty() && masterId!=uid) {
                // A call in progress shows a toast and returns before onClipResult, the only
                // matched path here that skips it.
                if (RTCConfig.is_calling) {
                    ToastUtil.showLong(context, R.string.您正在通话中不能使用该服务)
                    onMasterIdResult?.invoke(null)
                    return
                }
                //加入多语言翻译
                if (Config.availableNetwork){
                    onMasterIdResult?.invoke(masterId)
                    // The loading dialog is opened here and is not dismissed anywhere in this
                    // method.
                    DialogUtils.showLoading(context, R.string.加载中,true)
                    //获取频道信息
                    Log.d("oMeetingTranslate:::", "获取频道信息")
                    onJoinResult?.invoke(masterId)
                }
            } else {
                onMasterIdResult?.invoke(null)
            }
            onClipResult?.invoke()
        }else if (content.startsWith("iTourTranslator_productId=")){
            //分享商品
            var productId=content.split("iTourTranslator_productId=")[1]
            if (productId.contains("&")){
                productId=productId.substringBefore("&")
            }
            if (content.contains("country=")){
                var country=content.substringAfter("country=")
                if (country.contains("&")){
                    country=country.substringBefore("&")
                }
                // targetId is read only when country is present, so a targetId without a country
                // is dropped; the same holds in the web product branch.
                if (content.contains("targetId=")){
                    var targetId=content.substringAfter("targetId=")
                    if (targetId.contains("&")){
                        targetId=targetId.substringBefore("&")
                    }
                    MallActivity.startPage(
                        context,
                        productId,
                        true,
                        country,
                        targetId
                    )
                }else{
                    MallActivity.startPage(context, productId, isCopyHome = true, country)
                }
            }else{
                MallActivity.startPage(context, productId, isCopyHome = true)
            }
            onClipResult?.invoke()
        }else if (content.contains("/#/product/") && content.startsWith("http")){
            //分享商品
            var productId=content.split("/#/product/")[1]
            if (productId.contains("?")){
                productId=productId.substringBefore("?")
            }else if (productId.contains("&")){
                productId=productId.substringBefore("&")
            }
            if (content.contains("country=")){
                var country=content.substringAfter("country=")
                if (country.contains("&")){
                    country=country.substringBefore("&")
                }
                if (content.contains("targetId=")){
                    var targetId=content.substringAfter("targetId=")
                    if (targetId.contains("&")){
                        targetId=targetId.substringBefore("&")
                    }
                    MallActivity.startPage(
                        context,
                        String(Base64Utils.decode(productId),Charsets.UTF_8),
                        true,
                        country,
                        targetId
                    )
                }else{
                    MallActivity.startPage(
                        context,
                        String(Base64Utils.decode(productId),Charsets.UTF_8),
                        isCopyHome = true,
                        country
                    )
                }
            }else{
                MallActivity.startPage(
                    context,
                    String(Base64Utils.decode(productId),Charsets.UTF_8),
                    isCopyHome = true
                )
            }
            onClipResult?.invoke()
        }else if (content.contains("/#/inviteFriends?param=") && content.startsWith("http")){
            //分享团队
            //获取id
            val param=content.substringAfter("/#/inviteFriends?param=")
            // The param runs to the end of the string, so any trailing query text is decoded with
            // it. The decrypted text needs both inviteId= and inviteName=, or no prompt appears.
            val decrypt=AesUtil.decryptUnderAndroidO(String(Base64Utils.decode(param), Charsets.UTF_8), "AES_KEY_16_BYTES")
            if (decrypt.contains("inviteId=") && decrypt.contains("inviteName=")){
                var teamId = decrypt.substringAfter("inviteId=")
                if (teamId.contains("&")){
                    teamId=teamId.substringBefore("&")
                }
                if (teamId.isNotEmpty()) {
                    // The caller's own uid shows a toast instead of the prompt, and an empty
                    // inviteId shows neither.
                    if (teamId!=uid){
                        var inviteName = decrypt.substringAfter("inviteName=")
                        if (inviteName.contains("&")){
                            inviteName=inviteName.substringBefore("&")
                        }
                        // onAgencyApplyResult fires only when the user presses the join button,
                        // and it receives the cut inviteId.
                        DialogUtils.confirm(
                            context,
                            context.getString(R.string.温馨提示),
                            "$inviteName${context.getString(R.string.邀请你加入他的团队)}",
                            R.string.加入,
                            onConfirmClick = {
                                //点击加入按钮
                                onAgencyApplyResult?.invoke(teamId)
                            }
                        )
                    }else{
                        ToastUtil.showLong(context,context.getString(R.string.您不能邀请自己加入团队哦))
                    }
                }
            }
            onClipResult?.invoke()
        }else if (content.contains("/#/home?param=") && content.startsWith("http")) {
            //首页分享链接
            val param = content.substringAfter("/#/home?param=")
            // Home links are decrypted the same way. targetId is required, productId is passed
            // empty, and without a country an empty country string is passed.
            val decrypt = AesUtil.decryptUnderAndroidO(
                String(Base64Utils.decode(param), Charsets.UTF_8),
                "AES_KEY_16_BYTES"
            )
            if (decrypt.contains("targetId=")) {
                var systemId = decrypt.substringAfter("targetId=")
                if (systemId.contains("&")) {
                    systemId = systemId.substringBefore("&")
                }
                if (decrypt.contains("country=")) {
                    var country = decrypt.substringAfter("country=")
                    if (country.contains("&")) {
                        country = country.substringBefore("&")
                    }
                    MallActivity.startPage(
                        context,
                        "",
                        isCopyHome = true,
                        country,
                        targetId = systemId
                    )
                } else {
                    MallActivity.startPage(
                        context,
                        "",
                        isCopyHome = true,
                        "",
                        targetId = systemId
                    )
                }
            }
            onClipResult?.invoke()
        }else if (content.contains("#/shareChat/meetingShare?room") && content.contains("mediaType")){
            //分享会议
            onClipMeetingResult?.invoke(content)
            onClipResult?.invoke()
        } else if (content.contains("#/appLive/share?room=")){
            //直播分享
            onClipAppLiveResult?.invoke(content)
            onClipResult?.invoke()
        }
    }
}
