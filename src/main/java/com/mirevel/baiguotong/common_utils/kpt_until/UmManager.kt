/*
 * Gives setup entry points as a singleton, and initUmPush builds and returns a new Umeng object on
 * each call.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context

import com.mirevel.baiguotong.modules.pushserver.Umeng

object UmManager {

    fun initUM(isPreInit: Boolean) {
    }

    fun umMobclickAgent(context: Context) {

    }

    fun umAppStart(context: Context) {

    }

    /**
     * 构建友盟的推送
     */
    fun initUmPush(): Umeng {
        return Umeng()
    }
}
