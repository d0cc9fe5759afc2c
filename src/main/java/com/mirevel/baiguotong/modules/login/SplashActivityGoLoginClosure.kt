package com.mirevel.baiguotong.modules.login

import android.content.Intent

import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend lambda run after the splash delay; it sends the user either straight to the home screen
 * or through login.
 */
class SplashActivityGoLoginClosure(
    private val delayTime: Long,
    private val activity: SplashActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayTime)
        //区分正常使用状态  和虚拟蓝牙状态
        if (!Config.availableNetwork && Condition.isPariBluetooth()) {
            activity.startActivity(Intent(activity, NewMainHomeActivity::class.java))
            activity.finish()
        }else{
            //正常使用状态  走登陆
            val current: User? = UserUtils.getCurrent()
            // Never null: with no stored user, getCurrent stores and returns a guest, whom login sends to the login page.
            activity.login(current!!)
        }
    }
}
