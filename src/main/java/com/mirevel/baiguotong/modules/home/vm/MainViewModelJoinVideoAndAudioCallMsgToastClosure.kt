/*
 * Shows the code and message of a group-info response as a long toast, formatted as "code:msg"
 * (code 1214 with msg "x" shows "1214:x").
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.im.ui.model.GroupInfoBean
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelJoinVideoAndAudioCallMsgToastClosure(
    private val data: ResponseResult<GroupInfoBean>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty msg shows no toast, even when the code is an error.
        if (!data.msg.isNullOrEmpty()){
            ToastUtil.showLong(context,"${data.code}:${data.msg}")
        }
    }
}
