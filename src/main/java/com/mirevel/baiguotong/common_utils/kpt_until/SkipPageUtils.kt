/*
 * Picks which login or home screen to open and starts it from the given context, doing nothing
 * when the context is null. Both login routes first cancel BaiGuoTongApplication.uploadJob if it
 * is set. They open PhoneLoginActivity when Config.isOppoChannel is set, otherwise
 * LastLoginActivity when KVManage holds a previous login type, otherwise Login2Activity.
 * skipLogin2Params adds flags that clear the existing task, and it passes an "exit" extra to two
 * of its three targets.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context
import android.content.Intent
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity
import com.mirevel.baiguotong.modules.login.LastLoginActivity
import com.mirevel.baiguotong.modules.login.Login2Activity
import com.mirevel.baiguotong.modules.login.PhoneLoginActivity
import com.mirevel.baiguotong.utils.Config

object SkipPageUtils {

    /** 跳转登录页面 */
    fun skipLogin2Page(context: Context?) {
        context?.let {
            // The upload job is cancelled before navigation, so it does not keep running behind
            // the login screen.
            if (BaiGuoTongApplication.uploadJob != null) {
                BaiGuoTongApplication.uploadJob.cancel()
            }

            val isOppo = Config.isOppoChannel

            if (isOppo) {
                // These intents carry no NEW_TASK flag, so the platform requires an Activity
                // context here; other contexts make startActivity throw.
                context.startActivity(Intent(context, PhoneLoginActivity::class.java))

            } else {

                if (KVManage.lastLoginType().isNotEmpty()) {//上次登录类型不为空
                    context.startActivity(Intent(context, LastLoginActivity::class.java))
                } else {
                    context.startActivity(Intent(context, Login2Activity::class.java))
                }
            }
        }
    }

    /** 跳转登录页面，带参数并清空任务栈 */
    fun skipLogin2Params(context: Context?) {
        context?.let {
            if (BaiGuoTongApplication.uploadJob != null) {
                BaiGuoTongApplication.uploadJob.cancel()
            }

            val isOppo = Config.isOppoChannel
            if (isOppo) {
                val phoneLoginIntent = Intent(context, PhoneLoginActivity::class.java)
                phoneLoginIntent.putExtra("exit", "exit")
                // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they finish every
                // activity in the task, so Back cannot return to the screens left behind.
                phoneLoginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(phoneLoginIntent)

            } else {
                if (KVManage.lastLoginType().isNotEmpty()) {//上次登录类型不为空
                    // Unlike the other two targets, LastLoginActivity is started without the
                    // "exit" extra.
                    val lastLoginIntent = Intent(context, LastLoginActivity::class.java)
                    lastLoginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(lastLoginIntent)
                } else {
                    val login2Intent = Intent(context, Login2Activity::class.java)
                    login2Intent.putExtra("exit", "exit")
                    login2Intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(login2Intent)
                }
            }
        }
    }

    /** 跳转主页面 */
    fun skipMainPage(context: Context?) {
        context?.let {
            val intent = Intent(context, NewMainHomeActivity::class.java)
            // NEW_TASK alone lets a non-Activity context start the home screen, but unlike the
            // logout route it does not clear the activities already in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
