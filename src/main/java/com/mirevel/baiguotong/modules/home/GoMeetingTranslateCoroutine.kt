/*
 * Fetches user info for activity.masterId and stores the parsed friend data on the activity. If
 * groupInfo has status 3 or the description "h5Callback", it then calls back through IM with
 * activity.groupInfoBean and clears that field. The callback is refused with a toast while
 * RTCConfig.is_calling is set. A failed lookup shows a toast only in that same callback case.
 * masterId must be non-null, and on the callback path groupInfoBean must be too.
 */
package com.mirevel.baiguotong.modules.home

import com.mirevel.baiguotong.utils.UserUtils
import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.ui.model.GroupInfoBean
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.ToastUtil

class GoMeetingTranslateCoroutine(private val activity: NewMainHomeActivity,private val groupInfo: GroupInfoBean) : HandlerSuspend {

    override suspend fun invoke() {
        activity.viewModel.getUserInfo(activity.masterId!!).run {
            if (okData()){
                Log.d("oMeetingTranslate:::","本地添加好友")
                val friendInfoJson = data as JSONObject
                activity.friendListData = activity.viewModel.parseFriendInfo(friendInfoJson,UserUtils.getUid(),activity.masterId!!)
                if (groupInfo.status == 3 || groupInfo.description == "h5Callback"){
                    if (RTCConfig.is_calling){
                        DialogUtils.dismiss()
                        ToastUtil.showLong(activity, R.string.您正在通话中不能使用该服务)
                        // This returns from invoke, not just from run, so callIM is skipped and
                        // groupInfoBean is kept.
                        return
                    }
                    Log.d("oMeetingTranslate:::","IM回拨")
                    activity.callIM(activity.groupInfoBean!!)
                    activity.groupInfoBean = null
                }
            }else if (groupInfo.status == 3 || groupInfo.description == "h5Callback"){
                ToastUtil.showLong(activity,activity.getString(R.string.添加好友失败))
            }
        }
    }
}
